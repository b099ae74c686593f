/*
 * A process-wide singleton holding one Retrofit 1 client over OkHttp 2, with 30-second read and
 * connect timeouts. The client is made on the first build call, and every later call returns that
 * same instance.
 */
package com.norrino.library.webservice.retrofit

import com.squareup.okhttp.OkHttpClient
import retrofit.client.Client
import retrofit.client.OkClient
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp 2 client that the Retrofit 1 rest adapters share.
 */
class RestOkClientFactory private constructor() {

    private val client: Client by lazy {
        OkClient(OkHttpClient().apply {
            setReadTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            setConnectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        })
    }

    fun build(): Client = client

    companion object {
        private const val TIMEOUT_SECONDS = 30L
        private val instance = RestOkClientFactory()

        @JvmStatic
        fun getInstance(): RestOkClientFactory = instance
    }
}
