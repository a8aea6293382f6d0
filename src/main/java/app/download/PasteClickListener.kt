/*
 * On click, copies the text of the first clipboard item into the activity's video URL field. A
 * missing or empty clipboard leaves the field unchanged.
 */
package app.download

import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.softme.downloader.MainActivity

class PasteClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboardManager.primaryClip

        if (clipData != null && clipData.itemCount > 0) {
            val selectedText = clipData.getItemAt(0).text
            activity.binding.edtVideoURL.setText(selectedText)
        }
    }
}
