/*
 * Checks that createBinding on the coroutine notification gateway posts one binding and ends in
 * ApiResult.Success. The backend keeps the JSON body it received under the create path. The test
 * reads that body back as a JsonObject and compares each field. The client is built inside the
 * test because only this test uses it.
 */
package com.pelvatia.mobile.api.gateway.notification

import com.pelvatia.mobile.api.gateway.notification.internal.RealNotificationGatewayApi
import com.pelvatia.mobile.api.gateway.notification.vo.ApplicationType
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendServer

class RealNotificationGatewayApiTest {

    private val backend = BackendServer().start()

    @After
    fun stop() = backend.close()

    @Test
    fun bindsTheDevicesPushTokenToTheUser() {
        val api = RealNotificationGatewayApi(
            gatewayBaseUrl = backend.baseUrl,
            interceptor = object : NotificationGatewayInterceptor() {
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

        // runBlocking is needed because createBinding suspends. The result is only checked for
        // being a Success.
        val result = runBlocking { api.createBinding(42, ApplicationType.PRO, "push-token") }

        assertTrue(result is ApiResult.Success)
        val binding = backend.get("/gateway/notification/v1/push_notification_bindings/create/1")!!.jsonObject
        // jsonPrimitive.content gives the text of a primitive whether it was sent as a number or a
        // string, so "42" matches either.
        assertEquals("42", binding.getValue("userId").jsonPrimitive.content)
        // ApplicationType.PRO is written by its name.
        assertEquals("PRO", binding.getValue("application").jsonPrimitive.content)
        // The caller never passes a platform, so the client itself adds "Android".
        assertEquals("Android", binding.getValue("platform").jsonPrimitive.content)
        assertEquals("push-token", binding.getValue("token").jsonPrimitive.content)
    }
}
