/*
 * Tests errorHandlingSafeApiCall, which runs a call and parses a 401 body into a GatewayError. It
 * offers that error to a handler and, when the handler returns true, repeats the call. The
 * unauthorized helper builds a 401 response with the given body.
 */
package com.pelvatia.mobile.api.gateway.util

import com.pelvatia.mobile.api.gateway.vo.GatewayError
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response

class SafeApiCallTest {

    private fun unauthorized(body: String): Response<String> =
        Response.error(401, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun retriesOnceWhenTheHandlerMendsTheError() = runBlocking {
        // Responses are popped in order, so the first call gets the 401 and the retry gets the
        // success. A third call would throw on the empty deque.
        val responses = ArrayDeque(listOf(unauthorized("""{"error":{"code":"401","message":"expired"}}"""), Response.success("ok")))
        val handled = mutableListOf<GatewayError>()

        // The handler returns true, which marks the error as mended and brings exactly one retry.
        val result = errorHandlingSafeApiCall({ responses.removeFirst() }, { handled += it; true })

        assertEquals(ApiResult.Success("ok"), result)
        assertEquals("expired", handled.single().message)
    }

    @Test
    fun anUnparseableErrorIsNotHandedToTheHandler() = runBlocking {
        // The handler throws if it is called. A body that is not JSON therefore reaches no handler
        // and gives a null gatewayError.
        val result = errorHandlingSafeApiCall({ unauthorized("not json") }, { error("not called") })

        assertNull((result as ApiResult.ServerError).gatewayError)
    }

    @Test
    fun anAuthErrorIsNotRetriedWhenTheCallSaysSo() = runBlocking {
        var calls = 0
        // With retryOnAuthError set to false, the call runs once even though the handler returns
        // true. The parsed code stays on the result.
        val result = errorHandlingSafeApiCall(
            { calls++; unauthorized("""{"error":{"code":"401"}}""") },
            { true },
            retryOnAuthError = false
        )

        assertEquals(1, calls)
        assertEquals("401", (result as ApiResult.ServerError).gatewayError?.code)
    }
}
