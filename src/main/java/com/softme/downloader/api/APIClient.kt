package com.softme.downloader.api

import okhttp3.OkHttpClient

object APIClient {
    fun createBaseOkHttpClient() = OkHttpClient()
}
