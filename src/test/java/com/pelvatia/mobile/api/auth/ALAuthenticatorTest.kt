/*
 * Drives ALAuthenticator.authenticate with a fixed 401 response whose request carried "old" in the
 * X-AL-API-AuthToken header. Each test passes a sign-in lambda that returns an Observable. One
 * succeeds after writing a new token into the in-memory interceptor, one yields an error response,
 * and one fails with an IOException.
 */
package com.pelvatia.mobile.api.auth

import com.pelvatia.mobile.api.interceptor.InMemoryALInterceptor
import io.reactivex.Observable
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ALAuthenticatorTest {

    private val unauthorized = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/api/leads").header("X-AL-API-AuthToken", "old").build())
        .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

    @Test
    fun replaysTheRequestWithTheTokenOfTheNewSignIn() {
        val interceptor = InMemoryALInterceptor("old", "6.15.0")
        // The lambda changes the interceptor before it reports success. The rebuilt request must
        // therefore read the token after sign-in, not the one it first sent.
        val authenticator = ALAuthenticator(interceptor) {
            interceptor.authToken = "new"
            Observable.just(retrofit2.Response.success("signed in"))
        }

        val retried = authenticator.authenticate(null, unauthorized)!!

        // Only one header value remains, so the old token is replaced rather than added alongside
        // the new one.
        assertEquals(listOf("new"), retried.headers("X-AL-API-AuthToken"))
    }

    @Test
    fun givesUpWhenTheSignInFails() {
        val authenticator = ALAuthenticator(InMemoryALInterceptor("old", "6.15.0")) {
            Observable.just(retrofit2.Response.error<String>(401, okhttp3.ResponseBody.create(null, "")))
        }

        // A sign-in that returns a non-success response makes authenticate return null, which in
        // OkHttp means the request is not retried.
        assertNull(authenticator.authenticate(null, unauthorized))
    }

    @Test
    fun aSignInThatCannotReachTheServerFailsAsANetworkError() {
        val authenticator = ALAuthenticator(InMemoryALInterceptor("old", "6.15.0")) {
            Observable.error(java.io.IOException("offline"))
        }

        // A network failure during sign-in comes out of authenticate as the IOException itself
        // instead of becoming null.
        assertThrows(java.io.IOException::class.java) { authenticator.authenticate(null, unauthorized) }
    }
}
