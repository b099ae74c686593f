/*
 * Checks PhoneNumberManager against a loopback HTTP server that answers the isMobile path. A
 * number made of digits gets 200 with true or false, depending on whether it is in mobileNumbers.
 * Anything else gets 400 with no body.
 */
package com.norrino.pros.phone

import com.norrino.pros.webservice.PhoneNumberWebService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class PhoneNumberManagerTest {

    // Loopback stand-in for the phone number service: it knows which numbers are mobile.
    private val mobileNumbers = setOf("5125550100")
    /**
     * Port 0 lets the system pick a free port, which the Retrofit base URL reads back through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/resource/sr-phone/isMobile/") { exchange ->
            val number = exchange.requestURI.path.substringAfterLast('/')
            // A number containing any non-digit gets 400; -1 as the length means the response
            // carries no body.
            val known = number.all(Char::isDigit)
            val body = (number in mobileNumbers).toString().toByteArray()
            exchange.sendResponseHeaders(if (known) 200 else 400, if (known) body.size.toLong() else -1)
            if (known) exchange.responseBody.use { it.write(body) } else exchange.close()
        }
        start()
    }

    /**
     * The manager is built from a Retrofit service whose base URL ends in /api/, so its requests
     * reach the server's /api/resource/sr-phone/isMobile/ context.
     */
    private val manager = PhoneNumberManager.init(
        Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PhoneNumberWebService::class.java)
    )

    @After
    fun stop() {
        // Runs before the server stops, alongside it, after each test.
        PhoneNumberManager.cleanUpForTesting()
        server.stop(0)
    }

    @Test
    fun asksTheServiceWhetherACustomerNumberTakesTexts() {
        // getInstance answers from the server that init was given.
        assertEquals(true, PhoneNumberManager.getInstance().isNumberTextable("5125550100").blockingGet())
        assertEquals(false, manager.isNumberTextable("5125550199").blockingGet())
        // The 400 answer for "not-a-number" reaches the caller as an HttpException error, not as
        // false.
        manager.isNumberTextable("not-a-number").test().assertError(HttpException::class.java)
    }
}
