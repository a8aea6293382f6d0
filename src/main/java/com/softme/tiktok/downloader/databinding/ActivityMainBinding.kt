package com.softme.tiktok.downloader.databinding

import android.view.View
import android.widget.*
import com.softme.tiktok.downloader.R

class ActivityMainBinding(val root: View) {
    val edtVideoURL: EditText = root.findViewById(R.id.edtVideoURL)
    val btnPaste: Button = root.findViewById(R.id.btnPaste)
    val btnDownload: Button = root.findViewById(R.id.btnDownload)
}
