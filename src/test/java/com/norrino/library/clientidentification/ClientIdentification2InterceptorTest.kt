/*
 * Runs requests through ClientIdentification2Interceptor in an OkHttp client, followed by a second
 * interceptor that records each request and answers it with queued status codes, with no network.
 * A repository whose signature is just the method and URL shows which header carries the token and
 * which carries the signature, and which URL was signed. A second test checks that a 401 with a
 * token-expired body leads to one token invalidation and one retry carrying the next token.
 */
package com.norrino.library.clientidentification

import com.norrino.library.logging.EventLogger
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientIdentification2InterceptorTest {

    /** A registered client whose request signature names the method and the URL it signs. */
    private class Registered : ClientIdentificationRepository {
        /**
         * clientInfo builds the token from this count, so each invalidation yields a new token:
         * api-token-0, then api-token-1.
         */
        var tokenInvalidations = 0
        /**
         * The signature is just the method and URL, so a test can read from HA_CLIENT_TOKEN which
         * URL was signed.
         */
        override fun getJwtAuthorization(body: ByteArray, method: String, url: String) = "$method $url"
        override fun invalidateToken() { tokenInvalidations++ }
        override fun invalidateRegistration() = Unit
        override val clientInfo get() = ClientInfo(ClientToken("api-token-$tokenInvalidations"), "client-1")
        override fun deactivateClient() = Unit
        override val isClientDeactivated = false
    }

    private val repository = Registered()
    private val sent = mutableListOf<Request>()
    /**
     * A dynamic proxy answers every EventLogger call with null, so logging does nothing in these
     * tests.
     */
    private val eventLogger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventLogger::class.java)) { _, _, _ -> null } as EventLogger

    /** Sends through the interceptor; the server answers [codes] in turn, with [body]. */
    private fun send(vararg codes: Int, body: String = "{}"): Response {
        // Each answer takes the next code, and a request beyond the given codes would make next()
        // throw NoSuchElementException.
        val answers = codes.iterator()
        return OkHttpClient.Builder()
            .addInterceptor(ClientIdentification2Interceptor.getInstance(repository, eventLogger))
            .addInterceptor { chain ->
                sent += chain.request()
                // The last interceptor records the request as it was passed on and builds the
                // response itself, so sent holds what would have gone over the network.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(answers.next()).message("").body(body.toResponseBody()).build()
            }
            .build()
            .newCall(Request.Builder().url("http://127.0.0.1/resource/leads?page=1").build())
            .execute()
    }

    /**
     * getInstance and cleanUp are class-level calls, so each test ends with cleanUp before the
     * next one calls getInstance with its own repository.
     */
    @After
    fun cleanUp() = ClientIdentification2Interceptor.cleanUp()

    @Test
    fun aRequestCarriesTheClientTokenAndASignatureOfItsFinalUrl() {
        send(200)

        val request = sent.single()
        assertEquals("client-1", request.url.queryParameter("r_client_id"))
        assertEquals("api-token-0", request.header("HA_TOKEN"))
        // The signed URL already has r_client_id, so the client id is added to the URL before the
        // request is signed.
        assertEquals("GET http://127.0.0.1/resource/leads?page=1&r_client_id=client-1", request.header("HA_CLIENT_TOKEN"))
    }

    @Test
    fun anInvalidTokenAnswerFetchesANewTokenAndRetriesOnce() {
        // The first try is answered with 401 and a body carrying statusId 401 and a 40101
        // token-expired message; the retry gets 200.
        val response = send(401, 200, body = """{"statusId":401,"message":"40101 token expired"}""")

        assertEquals(200, response.code)
        assertEquals(1, repository.tokenInvalidations)
        // The retry is built after invalidateToken, so it carries the next token.
        assertEquals(listOf("api-token-0", "api-token-1"), sent.map { it.header("HA_TOKEN") })
    }
}
