/*
 * Checks that a new FCM token given to the push library's messaging service is sent to the
 * notification gateway in a bindings request. The app is launched first so a signed-in session
 * exists when the token arrives. The requests the backend has recorded are then searched for a
 * bindings create call that carries the token, and the test requires that call's body to name the
 * user.
 */
package com.pelvatia.sp.owner

import android.app.Service
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * A signed-in user's device token, which FCM hands to the push library's messaging service, is
 * registered with the notification gateway for that user.
 */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class PushTokenStartTest {

    @Test
    fun theDeviceTokenIsRegisteredForTheSignedInUser() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        launch(app)
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val serviceClass = Class.forName("com.pelvatia.mobile.alpush.internal.ALPushMessagingService").asSubclass(Service::class.java) // internal to the push library
        // Built with the MESSAGING_EVENT intent; the cast gives access to onNewToken.
        val service = Robolectric.buildService(serviceClass, intent).create().get() as FirebaseMessagingService

        service.onNewToken("fcm-device-token-1")

        idleUntil("the token registered") {
            // The match requires the token in the body, so a bindings call for some other token
            // does not end the wait.
            SpTestApp.backend.received.any { it.path.endsWith("/push_notification_bindings/create") && "fcm-device-token-1" in it.body }
        }
        // last() picks the most recent bindings call, in case the app sends more than one.
        val binding = SpTestApp.backend.received.last { it.path.endsWith("/push_notification_bindings/create") }.body
        // The body is also the failure message, so a failing run prints what was sent.
        assertTrue(binding, "1001" in binding)
    }
}
