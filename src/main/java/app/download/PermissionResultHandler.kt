/*
 * Handles a permission result. When it is granted, the URL is cleaned and DownloadManager queues
 * the file into the public Downloads folder under fileName. The loading dialog is then closed and
 * an interstitial shown. When it is denied, only the dialog is closed.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log

import callback.ResultCallback

import com.softme.downloader.MainActivity

class PermissionResultHandler(private val activity: MainActivity, private val url: String, private val fileName: String) :
    ResultCallback {
    override fun onResult(result: Any?) {
        // Any result that is not a Boolean, null included, makes this cast throw.
        val isGranted = result as Boolean
        if (isGranted) {
            val url = url.replace("\\", "")
            val url_parse = url.trim()
            val request =
                DownloadManager.Request(Uri.parse(url_parse))
                    .setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)

            val downloadManager =
                activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            // enqueue returns at once. The dialog and ad calls are posted so they run on the main
            // thread, whichever thread delivers the result.
            activity.runOnUiThread {
                activity.dismissLoadingDialog()
                activity.displayInterstitial()
            }
        } else {
            Log.d("TAG", "dddd: ")
            activity.runOnUiThread {
                activity.dismissLoadingDialog()
            }
        }

    }


}
