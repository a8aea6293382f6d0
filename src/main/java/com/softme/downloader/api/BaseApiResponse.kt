package com.softme.downloader.api

class BaseApiResponse(val code: String, val message: String, val data: List<DownloadResponse>?)

class DownloadResponse(val url: String)
