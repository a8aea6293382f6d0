package com.softme.downloader

class NativeNDK {
    fun baseUrl() = System.getProperty("api.base.url", "http://127.0.0.1:8080/")
}
