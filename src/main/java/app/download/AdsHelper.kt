package app.download

import android.app.Activity
import com.google.android.gms.ads.*

object AdsHelper {
    fun loadBannerAd(activity: Activity, adView: AdView) = adView.loadAd(AdRequest.Builder().build())
}
