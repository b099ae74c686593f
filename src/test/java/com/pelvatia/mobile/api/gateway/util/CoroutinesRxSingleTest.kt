/*
 * Tests apiResultToRxSingle, which turns a suspending ApiResult call into an RxJava Single. One
 * test disposes in the middle of a call and collects any errors that reach the global RxJava error
 * handler. The other test checks that a server error becomes an HttpException.
 */
package com.pelvatia.mobile.api.gateway.util

import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class CoroutinesRxSingleTest {

    /**
     * Collects what the RxJava error handler receives. The list is a thread-safe copy-on-write
     * list because the handler can run on another thread.
     */
    private val undelivered = CopyOnWriteArrayList<Throwable>()

    /**
     * The global handler is reset so that one test's handler does not stay in place for the
     * others.
     */
    @After
    fun resetPlugins() = RxJavaPlugins.reset()

    @Test
    fun aCallWhoseSubscriberLeftEndsWithoutAnUndeliverableError() {
        RxJavaPlugins.setErrorHandler { undelivered += it }
        // The latch is released once the call starts, so dispose lands while delay is still
        // running rather than before the call begins.
        val started = CountDownLatch(1)
        val single = apiResultToRxSingle<String> {
            errorHandlingSafeApiCall({ started.countDown(); delay(10_000); Response.success("late") })
        }

        val subscription = single.subscribe({}, {})
        assertTrue(started.await(5, TimeUnit.SECONDS))
        subscription.dispose()
        // Gives the cancelled call time to end. Any error that could not reach the departed
        // subscriber would land in undelivered by then.
        Thread.sleep(300)

        assertEquals(emptyList<Throwable>(), undelivered)
    }

    @Test
    fun aServerErrorFailsTheSingleWithItsStatus() {
        val error = apiResultToRxSingle<String> {
            errorHandlingSafeApiCall({ Response.error(404, "".toResponseBody("text/plain".toMediaType())) })
        }.test().also { it.awaitTerminalEvent() }.errors().single()

        assertEquals(404, (error as HttpException).code())
    }
}
