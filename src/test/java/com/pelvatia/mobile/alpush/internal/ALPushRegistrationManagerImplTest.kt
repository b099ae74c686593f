/*
 * Checks push registration and tap handling under Robolectric against a local backend server. The
 * first test connects ALPushRegistrationManagerImpl to a real notification gateway client that
 * points at the backend. Its DeviceToken yields null, and its coroutine scope's child jobs are
 * joined before the test reads what the server stored. The second test sends a DealRedemption
 * through an Intent and handleNotificationIntent, into a handler that records taps in a list.
 */
package com.pelvatia.mobile.alpush.internal

import android.content.Context
import android.content.Intent
import com.pelvatia.mobile.alpush.ALPushConfig
import com.pelvatia.mobile.alpush.ALPushNotification
import com.pelvatia.mobile.alpush.ALPushNotificationHandler
import com.pelvatia.mobile.alpush.ALPushNotificationType
import com.pelvatia.mobile.alpush.DealRedemption
import com.pelvatia.mobile.alpush.NotificationChannelInfo
import com.pelvatia.mobile.alpush.v2.handleNotificationIntent
import com.pelvatia.mobile.api.gateway.notification.NotificationGatewayInterceptor
import com.pelvatia.mobile.api.gateway.notification.internal.RxRealNotificationGatewayApi
import com.pelvatia.mobile.api.gateway.notification.vo.ApplicationType
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ALPushRegistrationManagerImplTest {

    /**
     * The backend starts when the test instance is built, and stop closes it after each test.
     */
    private val backend = BackendServer().start()
    /**
     * Only onALPushNotificationTapped adds to this list, so it shows exactly which notifications
     * reached the handler's tap callback.
     */
    private val tapped = mutableListOf<ALPushNotification>()
    private val handler = object : ALPushNotificationHandler {
        override fun shouldDisplayNotification(context: Context, alPushNotification: ALPushNotification) = true
        override fun tapIntent(context: Context, alPushNotification: ALPushNotification) = Intent()
        override fun onALPushNotificationDisplayed(context: Context, alPushNotification: ALPushNotification) {}
        override fun onALPushNotificationTapped(context: Context, alPushNotification: ALPushNotification) {
            tapped += alPushNotification
        }
    }
    /**
     * pushNotificationTypes takes every ALPushNotificationType. The same list is used both to
     * write the notification into the intent and to read it back out.
     */
    private val config = ALPushConfig(
        applicationType = ApplicationType.PRO,
        versionName = "6.15.0",
        notificationChannelInfo = NotificationChannelInfo("pushes", "Pushes", "Pushes"),
        notificationIconResourceId = android.R.drawable.ic_dialog_info,
        notificationHandler = handler,
        pushNotificationTypes = ALPushNotificationType.values().toList()
    )

    @After
    fun stop() = backend.close()

    @Test
    fun bindsTheDeviceTokenOnceTheUserSignsIn() = runBlocking {
        val gateway = RxRealNotificationGatewayApi(backend.baseUrl, object : NotificationGatewayInterceptor() {
            override fun authToken() = "token-1"
            override fun anonymousId() = "anon"
            override fun appName() = "SP App"
            override fun appVersion() = "6.15.0"
            override fun sourceAppHeaderValue() = "spAndroid"
            override fun applyHeaders(requestBuilder: Request.Builder) {}
        }, null, clientBuilder = OkHttpClient.Builder())
        // The scope has its own Job so the test can find and join the work the manager launches.
        // Without the join, the binding might not have reached the backend when it is read.
        val scope = CoroutineScope(Dispatchers.IO + Job())
        val manager = ALPushRegistrationManagerImpl(
            NotificationGatewayPushRegistrationService(gateway),
            object : DeviceToken { override suspend fun get(): String? = null },
            config,
            scope
        )

        // Registering the token before any user id must not post a binding. The check just after
        // it expects nothing stored at the create path.
        manager.registerDeviceToken("device-token")
        assertNull(backend.get("/gateway/notification/v1/push_notification_bindings/create/1"))
        // Once the user id arrives, the manager has both parts and sends the binding for user 42
        // with the token registered earlier.
        manager.registerUserId(42)
        // The scope was built with a Job, so its context always holds one. Joining all of that
        // Job's children waits for every coroutine the manager started.
        scope.coroutineContext[Job]!!.children.toList().joinAll()

        val binding = backend.get("/gateway/notification/v1/push_notification_bindings/create/1")!!.jsonObject
        assertEquals("42", binding.getValue("userId").jsonPrimitive.content)
        assertEquals("device-token", binding.getValue("token").jsonPrimitive.content)
    }

    @Test
    fun aTappedNotificationReachesTheAppsHandlerWithItsPayload() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val redemption = DealRedemption(serviceProviderId = 7, leadId = 99)
        // setALPushNotification writes the redemption into the intent with the same type list that
        // handleNotificationIntent reads with.
        val intent = Intent().setALPushNotification(redemption, config.pushNotificationTypes)

        handleNotificationIntent(context, intent, handler, config.pushNotificationTypes)

        assertEquals(listOf<ALPushNotification>(redemption), tapped)
        // An intent that carries no notification is not handled, and the call returns false.
        assertFalse(handleNotificationIntent(context, Intent(), handler, config.pushNotificationTypes))
    }
}
