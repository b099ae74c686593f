/*
 * Tests the Rx office-home client's read of the current user's service providers from the v3
 * route. The test puts a one-provider body on the backend, decodes it through the client, and
 * checks the query the client sent.
 */
package com.pelvatia.mobile.api.gateway.officehome

import com.pelvatia.mobile.api.gateway.officehome.internal.RxRealOfficeHomeGatewayApi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendServer

class RxRealOfficeHomeGatewayApiTest {

    private val backend = BackendServer().start()

    private val api = RxRealOfficeHomeGatewayApi(
        gatewayBaseUrl = backend.baseUrl,
        interceptor = object : OfficeHomeGatewayInterceptor() {
            // The interceptor reports provider 7 as current, although the request below does not
            // pass it.
            override fun currentSpIds() = listOf<Long?>(7)
            override fun authToken() = "token-1"
            override fun anonymousId() = "anon"
            override fun appName() = "SP App"
            override fun appVersion() = "6.15.0"
            override fun sourceAppHeaderValue() = "spAndroid"
            override fun applyHeaders(requestBuilder: Request.Builder) {}
        },
        authenticator = null,
        clientBuilder = OkHttpClient.Builder()
    )

    @After
    fun stop() = backend.close()

    @Test
    fun readsTheUsersServiceProvidersFromTheV3Route() {
        backend.put(
            "/gateway/office-home/v3/users/current/service_providers",
            """{"serviceProviders": [{"id": 7, "name": "Acme Roofing", "profileCompletion": 80,
                "isAdvertiser": true, "starRating": 4.5}], "total": 1}"""
        )

        // Retrofit leaves null query values out, so the last argument is absent and only limit,
        // offset and sortBy reach the query.
        val response = api.getUserServiceProviders(20, 0L, "name", null).blockingGet()

        assertEquals(listOf(7L), response.serviceProviders.map { it.id })
        // profileCompletion, 80 in the JSON, is read as the Long 80L.
        assertEquals(80L, response.serviceProviders.single().profileCompletion)
        assertEquals("limit=20&offset=0&sortBy=name", backend.received.single().query)
    }
}
