/*
 * Shows a bottom sheet that previews the video at videoUrl, offers a download button and loads a
 * banner ad. The caller sets videoUrl and onDismissCallback and then shows the sheet.
 * onViewCreated reads videoUrl for the preview. Tapping the image area runs the callback and then
 * closes the sheet.
 */
package app.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.softme.tiktok.downloader.R

class DownloadBottomSheet : BottomSheetDialogFragment() {
    /**
     * Must be set before the view is created, because Glide reads it in onViewCreated. An empty
     * value gives Glide nothing to load.
     */
    var videoUrl: String = ""
    /**
     * Only the image-area tap invokes this, so closing the sheet any other way skips it.
     */
    var onDismissCallback: (() -> Unit)? = null
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottomsheet_download, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val view_video = view.findViewById<ImageView>(R.id.img_video)

        // Show the video frame at 6 seconds as the preview image
        Glide.with(this)
            .setDefaultRequestOptions(RequestOptions().frame(6000000))
            .load(this.videoUrl)
            .into(view_video)


        // The callback runs before dismiss(), so it still fires while the fragment is attached.
        view.findViewById<RelativeLayout>(R.id.layout_image).setOnClickListener({
            onDismissCallback?.invoke()
            dismiss()
        })
        view.findViewById<Button>(R.id.btn_download).setOnClickListener(DismissClickListener(this))


        // The banner loads only while an activity
        // is attached.
        val adView = view.findViewById<AdView>(R.id.adMobView)
        activity?.let {
            AdsHelper.loadBannerAd(it, adView)
        }
    }



    companion object {
        const val NO_FLAG = 0
    }
}
