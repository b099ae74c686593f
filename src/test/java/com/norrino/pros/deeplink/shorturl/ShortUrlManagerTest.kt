/*
 * Tests the two link resolvers against a BackendServer that answers on paths set per test.
 * ShortUrlManager turns a short code into its full URL through a Retrofit-created ShortUrlService,
 * and TrackingUrlManager follows a tracking link to its web link URL. Both managers return flows,
 * so each test takes first() inside runBlocking or inside the assertThrows block.
 */
package com.norrino.pros.deeplink.shorturl

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norrino.pros.deeplink.tracking.TrackingUrlManager
import com.norrino.pros.deeplink.tracking.TrackingUrlService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import stubs.backend.BackendServer

class ShortUrlManagerTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own started
     * server, and stop closes that server after the test.
     */
    private val backend = BackendServer().start()

    // Built as NetworkModule builds its legacy Retrofit: the Main host's base URL, JSON converter.
    private val retrofit = Retrofit.Builder()
        .baseUrl(backend.baseUrl)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    @After
    fun stop() = backend.close()

    @Test
    fun expandsAShortCodeToTheUrlTheBackendHoldsForIt() = runBlocking {
        backend.put("/resource/proandroid/short-url/expand/ab_12", """{"url":"https://pro.tradesapp.example/leads/42"}""")
        val manager = ShortUrlManager(retrofit.create(ShortUrlService::class.java))

        assertEquals("https://pro.tradesapp.example/leads/42", manager.expandShortUrl("ab_12").first().url)
        // The expand call reaches the server as exactly one request, and that request's only query
        // is r_version=1.
        assertEquals("r_version=1", backend.received.single().query)
    }

    @Test
    fun anUnknownShortCodeFailsTheFlow() {
        val manager = ShortUrlManager(retrofit.create(ShortUrlService::class.java))

        // No answer is put for "missing", so the failed response comes out of first() as
        // Retrofit's HttpException.
        assertThrows(HttpException::class.java) { runBlocking { manager.expandShortUrl("missing").first() } }
    }

    @Test
    fun resolvesAMailTrackingLinkThroughTheFullUrl() = runBlocking {
        backend.put("/t/9f", """{"webLinkUrl":"https://pro.tradesapp.example/ratings/request"}""")
        val manager = TrackingUrlManager(retrofit.create(TrackingUrlService::class.java))

        // resolveUrl is given a full URL built from the server's base URL, not a path relative to
        // the Retrofit base.
        assertEquals("https://pro.tradesapp.example/ratings/request", manager.resolveUrl(backend.baseUrl + "/t/9f").first())
    }
}
