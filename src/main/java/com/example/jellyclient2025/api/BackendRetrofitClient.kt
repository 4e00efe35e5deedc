/*
 * Hands out one BackendApi per base URL and rebuilds it whenever the `backend.url` system property
 * has changed since the last read.
 */
package com.example.jellyclient2025.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The backend client; its base URL is the system property `backend.url` (ending in "/"). */
object BackendRetrofitClient {
    private var client: Pair<String, BackendApi>? = null

    val api: BackendApi
        @Synchronized get() {
            val url = System.getProperty("backend.url").orEmpty()
            // Reuses the cached client only while the property still matches; a changed URL falls
            // through to a rebuild.
            client?.let { if (it.first == url) return it.second }
            // Retrofit throws IllegalArgumentException here for a URL that does not parse or does
            // not end in "/", and then the cache keeps its previous pair.
            val api = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
                .create(BackendApi::class.java)
            client = url to api
            return api
        }
}
