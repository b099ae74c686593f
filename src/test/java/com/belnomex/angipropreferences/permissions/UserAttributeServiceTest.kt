/*
 * Tests UserAttributeService against a local HTTP server that records each request's URI and
 * Authorization header and replies with the status and JSON body held in mutable fields. The
 * service gets a config pointing at that server and a logger that records event names. One test
 * fetches, checks the exact request, and checks that updateUserAttribute answers from the fetched
 * list until syncUserAttributes clears it; the other makes the server fail and checks the status
 * code of the error.
 */
package com.belnomex.angipropreferences.permissions

import com.belnomex.angipropreferences.logger.CustomActionLogger
import com.belnomex.angipropreferences.network.KmpHttpException
import com.belnomex.angipropreferences.permissions.userattribute.UserAttribute
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UserAttributeServiceTest {

    /**
     * The status and body the server sends next; a test changes them before its call.
     */
    private var status = 200
    private var answer = """[{"attributeId":1,"userId":7,"attributeTypeId":201,"active":true},
        {"attributeId":2,"userId":7,"attributeTypeId":106,"active":false}]"""
    /**
     * One entry per request: its URI and Authorization header, joined by a space.
     */
    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, read back later through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.toString() + " " + exchange.requestHeaders.getFirst("Authorization")
            val body = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The body length is sent with the headers, then the body is written and the stream
            // closed.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val events = mutableListOf<String>()
    private val service = UserAttributeService(
        object : NetworkConfigProvider {
            override fun getNetworkConfig() = NetworkConfig(
                serviceProviderId = "42",
                obriDexBaseUrl = "http://localhost:${server.address.port}",
                platformUrlPath = PlatformPath.ANDROID,
                queryParams = emptyMap(),
                headers = mapOf(HeaderKey.AUTHORIZATION to "Bearer t1"),
            )
        },
        object : CustomActionLogger {
            override fun logCustomAction(eventName: String, additionalProperties: Map<String, Any>) {
                events += eventName
            }
        },
    )

    /**
     * Stops the server after each test with no delay.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun fetchesTheProsAttributesAndAnswersFromThemUntilCleared() = runBlocking {
        service.syncUserAttributes()

        val result = service.fetchUserAttributes()

        assertNull(result.exceptionOrNull())
        // single() fails unless exactly one request reached the server; the provider id 42 appears
        // in both path positions.
        assertEquals("/v1/business/42/resource/proandroid/user-attribute/42?r_version=1 Bearer t1", requests.single())
        // Answers true for TwilioMessaging and false for ContactInfoConfirmed, read from the
        // fetched list.
        assertTrue(service.updateUserAttribute(UserAttribute.TwilioMessaging))
        assertFalse(service.updateUserAttribute(UserAttribute.ContactInfoConfirmed))
        service.syncUserAttributes()
        // After syncing, the same attribute answers false, so the fetched list no longer counts.
        assertFalse(service.updateUserAttribute(UserAttribute.TwilioMessaging))
    }

    @Test
    fun aRejectedFetchFailsWithTheHttpStatusAndKeepsNothing() = runBlocking {
        service.syncUserAttributes()
        // From here the server answers 503 with an empty JSON object.
        status = 503
        answer = "{}"

        // The cast fails the test if the error is not a KmpHttpException.
        val error = service.fetchUserAttributes().exceptionOrNull() as KmpHttpException

        assertEquals(503, error.statusCode)
        // Nothing from the failed fetch is kept, so the attribute answers false.
        assertFalse(service.updateUserAttribute(UserAttribute.TwilioMessaging))
    }
}
