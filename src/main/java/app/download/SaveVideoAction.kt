package app.download

import com.softme.downloader.MainActivity

class SaveVideoAction(private val activity: MainActivity, private val url: String) : () -> Unit {
    override fun invoke() {
        LoadingDialogHelper.show(activity)
        activity.requestStoragePermission(PermissionResultHandler(activity, url, "video_${System.currentTimeMillis()}.mp4"))
    }
}
