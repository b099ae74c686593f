/*
 * Checks the error path of the coroutine lead gateway client. With nothing put on the backend,
 * getLead returns an ApiResult instead of throwing, and the HTTP status sits on the ServerError's
 * response. The interceptor fixes the current provider id at 7, and the handler object keeps every
 * default of GatewayErrorHandler.
 */
package com.pelvatia.mobile.api.gateway.lead

import com.pelvatia.mobile.api.gateway.lead.internal.RealLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendServer

class RealLeadGatewayApiTest {

    private val backend = BackendServer().start()

    private val api = RealLeadGatewayApi(
        gatewayBaseUrl = backend.baseUrl,
        interceptor = object : LeadGatewayInterceptor() {
            // The same provider, 7, is passed as spId to getLead below.
            override fun currentSpId() = 7L
            override fun authToken() = "token-1"
            override fun anonymousId() = "anon"
            override fun appName() = "SP App"
            override fun appVersion() = "6.15.0"
            override fun sourceAppHeaderValue() = "spAndroid"
            override fun applyHeaders(requestBuilder: Request.Builder) {}
        },
        authenticator = null,
        clientBuilder = OkHttpClient.Builder(),
        gatewayErrorHandler = object : GatewayErrorHandler {}
    )

    @After
    fun stop() = backend.close()

    /** The gateway holds no leads of the provider, so it answers 404: the lead's read ends as that server error. */
    @Test
    fun aLeadTheGatewayAnswersWithAnErrorStatusEndsAsThatError() = runBlocking {
        // runBlocking lets the suspending getLead run in a plain JUnit test. The cast that follows
        // fails the test if the result is not a ServerError.
        val result = api.getLead(leadId = 5, spId = 7, filter = LeadFilters())

        assertEquals(404, (result as ApiResult.ServerError).response.code())
    }
}
