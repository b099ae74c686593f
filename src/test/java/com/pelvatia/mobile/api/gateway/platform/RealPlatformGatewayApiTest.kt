/*
 * Checks that fetchFeatureFlags on the coroutine platform gateway reads the flags listed under the
 * root it is given. It returns them in an ApiResult.Success. The interceptor gives null as
 * authToken, and the call still succeeds.
 */
package com.pelvatia.mobile.api.gateway.platform

import com.pelvatia.mobile.api.gateway.platform.internal.RealPlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.vo.Flag
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendServer

class RealPlatformGatewayApiTest {

    private val backend = BackendServer().start()

    private val api = RealPlatformGatewayApi(
        gatewayBaseUrl = backend.baseUrl,
        interceptor = object : PlatformGatewayInterceptor() {
            // A null token is accepted here, so this gateway's interceptor allows a call with no
            // auth token.
            override fun authToken() = null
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

    @Test
    fun fetchesTheFeatureFlagsUnderARoot() = runBlocking {
        backend.put(
            "/gateway/platform/v1/featureflags/mobile",
            """{"flags": [{"key": "new-inbox", "value": true}, {"key": "old-home", "value": false}]}"""
        )

        // The root "mobile" becomes the last path segment of the featureflags route.
        val result = api.fetchFeatureFlags("mobile")

        // The flags keep their JSON order and both values, true and false, and compare equal to
        // Flag values built directly.
        assertEquals(listOf(Flag("new-inbox", true), Flag("old-home", false)), (result as ApiResult.Success).body.flags)
        // The caller passes only the root, so the client adds activeOnly=true by itself.
        assertEquals("activeOnly=true", backend.received.single().query)
    }
}
