/*
 * Checks that DefaultShortUrlManager expands a short code through a Retrofit service that the test
 * builds against a local BackendServer. Rx results are awaited on the test thread.
 */
package com.norrino.pros.deeplink

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import stubs.backend.BackendServer

class DefaultShortUrlManagerTest {

    /**
     * The server starts when the test instance is created, and stop closes it after each test.
     */
    private val backend = BackendServer().start()

    // As NetworkModule's legacy Retrofit: JSON converter and the RxJava 2 adapter.
    private val manager = DefaultShortUrlManager(
        Retrofit.Builder()
            .baseUrl(backend.baseUrl)
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ShortUrlWebService::class.java)
    )

    @After
    fun stop() = backend.close()

    @Test
    fun expandsAShortCodeThroughTheRxService() {
        backend.put("/resource/proandroid/short-url/expand/x_7", """{"url":"https://pro.tradesapp.example/ic/5"}""")

        // await blocks until the Single ends; the expanded URL must equal the one stored for code
        // x_7.
        manager.expandShortUrl("x_7").test().await().assertValue { it.url == "https://pro.tradesapp.example/ic/5" }
    }
}
