/*
 * Starts the JDK HttpServer on localhost with a handler that records each request URI and answers
 * with one fixed property set. It points the session and test host settings at that server and
 * calls getSingleAppProperty through the real webservice factory. Then it checks both the parsed
 * response and the path and query parameters that were sent.
 */
package com.norrino.library.appproperty

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AppPropertyWebserviceTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 takes the system default; the
     * server is started when the test object is built.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            val body = """{"properties":{"leads":[{"componentName":"leads","propertyName":"page_size","propertyValues":["25"]}]}}"""
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The exact byte length is sent as the content length before the body is written; use
            // closes the body stream once the bytes are written.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * stop(0) shuts the server down without waiting for exchanges in progress.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun asksTheHostOfTheTestSettingsWithTheAppsRequestParameters() {
        SessionManager.init(context, "pros-test", 30, null, SessionManager.APP_AFFILIATE_CODE)
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, "localhost:${server.address.port}")

        val set = AppPropertyWebservice.FactoryImpl().createWebservice(context)
            .getSingleAppProperty(appName = "pros", component = "leads", property = "page_size")
            .blockingGet()

        assertEquals(listOf("25"), set.properties["leads"]!!.single().propertyValues)
        val request = requests.single()
        // Passing the request as the message shows the actual URI if the check fails.
        assertTrue(request, request.startsWith("/resource/pros/application-property/leads/page_size?"))
        // The call passes only the app name, component and property, so r_username and r_version
        // are query parameters that the client adds itself.
        assertTrue(request, request.contains("r_username=pros_app") && request.contains("r_version=1"))
    }
}
