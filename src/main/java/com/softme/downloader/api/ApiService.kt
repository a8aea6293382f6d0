package com.softme.downloader.api

import retrofit2.Response
import retrofit2.http.*

interface ApiService {
    @FormUrlEncoded @POST
    suspend fun fetchVideo(@Url path: String, @FieldMap param: Map<String, String>): Response<BaseApiResponse>
}
