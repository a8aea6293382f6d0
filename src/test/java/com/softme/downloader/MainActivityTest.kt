package com.softme.downloader

import android.app.DownloadManager
import android.content.*
import android.content.pm.PackageManager
import android.view.View
import app.download.*
import com.softme.tiktok.downloader.R
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import videoapi.startVideoApiServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    val video = "http://127.0.0.1:8080/v.mp4"
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val sheet get() = activity.supportFragmentManager.findFragmentByTag("BottomSheetDownload") as DownloadBottomSheet?
    val loading get() = LoadingDialogHelper.dialog!!.isShowing

    fun tap(id: Int) = sheet!!.requireView().findViewById<View>(id).performClick()

    fun fetch(page: String? = "<video src=\"$video\">") = startVideoApiServer().run {
        val link = page?.let { "file:" + File.createTempFile("page", "").apply { writeText(it) } }
        activity.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", link))
        activity.binding.btnPaste.performClick()
        activity.binding.btnDownload.performClick()
        repeat(50) {
            idleMainLooper()
            if (loading) Thread.sleep(100)
        }
        stop(0)
    }

    @Test
    fun pastedLinkOpensTheSheetOrSaysWhyNot() {
        fetch()
        assertEquals(video, sheet!!.videoUrl)
        assertFalse(loading)
        fetch("<p>")
        assertEquals(activity.getString(R.string.look_like_private_video), getTextOfLatestToast())
        fetch(null)
        assertEquals("No video link", getTextOfLatestToast())
    }

    @Test
    fun sheetDownloadButtonClosesTheSheet() {
        fetch()
        tap(R.id.btn_download)
        idleMainLooper()
        assertNull(sheet)
    }

    @Test
    fun previewTapDownloadsTheVideoOnceAllowed() {
        fetch()
        tap(R.id.layout_image)
        val downloads = Shadows.shadowOf(activity.getSystemService(DownloadManager::class.java))
        activity.onRequestPermissionsResult(1, arrayOf(), intArrayOf())
        assertFalse(loading)
        assertEquals(0, downloads.requestCount)
        activity.onRequestPermissionsResult(1, arrayOf(), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val request = Shadows.shadowOf(downloads.getRequest(0))
        assertEquals(video, request.uri.toString())
        assertTrue(request.destination.path!!.endsWith("/Download/${request.title}"))
    }
}
