/*
 * Sends the video URL to the API and takes the url of the first returned item. If there is one, it
 * opens DownloadBottomSheet with SaveVideoAction as its callback; otherwise it shows a message. A
 * new OkHttp and Retrofit client is built on each call. After any of these outcomes it tries to
 * close the shared loading dialog.
 */
package app.download

import com.softme.downloader.MainActivity
import com.softme.downloader.NativeNDK
import com.softme.downloader.api.APIClient
import com.softme.downloader.api.ApiService
import com.softme.tiktok.downloader.R

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This is a suspend function, so it must be called from a coroutine while activity is alive, since
 * the activity's strings and fragment manager are used.
 */
suspend fun getVideoCoroutine(videoUrl: String, activity: MainActivity) {

    val param = HashMap<String, String>()
    param["url"] = videoUrl
    // The name field is always sent empty.
    param["name"] = ""


    //--- INIT CONNECTION
    val client = APIClient.createBaseOkHttpClient()
    val apiService = Retrofit.Builder()
        .baseUrl(NativeNDK().baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build().create(ApiService::class.java)
    val result = apiService.fetchVideo(activity.getString(R.string.url_path), param)

    //--- INIT PARSING DATA
    if (result.isSuccessful && result.body() != null) {

        val response = result.body()!!

        // This is the API's own status text, separate from the HTTP success checked above.
        if (response.code == "200") {
            val listData = response.data
            // A null or empty data list, or a null url, becomes "" here and leads to the
            // private-video message.
            val urlResponse = listData?.getOrNull(0)?.url ?: ""

            if (urlResponse != "") {
                val bottomSheetDownloads = DownloadBottomSheet()
                bottomSheetDownloads.videoUrl = urlResponse
                // SaveVideoAction runs only when the user taps the preview image in the sheet.
                bottomSheetDownloads.onDismissCallback =
                    SaveVideoAction(activity, urlResponse)
                bottomSheetDownloads.show(activity.supportFragmentManager, "BottomSheetDownload")
            }else{
                activity.showMessage(activity.getString(R.string.look_like_private_video))
            }
        } else {
            activity.showMessage(response.message)
        }

    } else {
        // An HTTP failure or a null body shows the same private-video text.
        activity.showMessage(activity.getString(R.string.look_like_private_video))

    }

    // Failures while closing the loading dialog are ignored
    try {
        LoadingDialogHelper.dialog?.dismiss()
    } catch (ex: Exception) {
    }
}
