/*
 * Checks that MainMessagingService forwards the FCM token and Intercom's own pushes to Intercom,
 * and keeps other pushes away from it. The count of handled pushes is read before anything is
 * sent, and afterwards it must have risen by exactly one.
 */
package com.pelvatia.sp.owner.intercom

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.launch
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The Intercom messaging service hands Intercom its pushes and the device token; other pushes are not Intercom's. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class MainMessagingServiceStartTest {

    @Test
    fun intercomPushesAndTheTokenGoToIntercom() {
        launch(ApplicationProvider.getApplicationContext<SPApp>())
        // Taken as a baseline so that pushes handled during launch do not affect the count.
        val handledAtStart = Intercom.client().pushMessagesHandled
        val service = Robolectric.buildService(MainMessagingService::class.java).create().get()

        service.onNewToken("fcm-device-token-2")
        // The receiver key set to intercom_sdk is what marks this push as Intercom's.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("receiver", "intercom_sdk"); putString("conversation_id", "9") }))
        // This push has no receiver key, so if it reached Intercom the count would be two higher
        // instead of one.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("notType", "NewReviewsSPRoundUp") }))

        assertEquals("fcm-device-token-2", IntercomPushClient.deviceToken)
        assertEquals(handledAtStart + 1, Intercom.client().pushMessagesHandled)
    }
}
