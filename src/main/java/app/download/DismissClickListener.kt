package app.download

import android.view.View

class DismissClickListener(private val sheet: DownloadBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) = sheet.dismiss()
}
