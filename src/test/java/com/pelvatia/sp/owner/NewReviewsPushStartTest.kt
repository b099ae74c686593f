/*
 * Drives a push through the push library's messaging service as FCM would and follows it to the
 * screen. A running MainActivity is built first so that the notification's tap can be delivered to
 * it as a new intent. The service is created from its class name, the push is handed to it as a
 * RemoteMessage, and the test waits for the posted notification. The intent saved in that
 * notification's content PendingIntent is then sent to the activity. The test passes when the
 * reviews list shows and the navigation stack's top is the reviews screen.
 */
package com.pelvatia.sp.owner

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.pelvatia.sp.MainActivity
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.texts
import com.pelvatia.sp.ui.reviews.ReviewsScreen
import com.pelvatia.sp.ui.reviews.holdReviews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push that FCM hands to the app's messaging service (the manifest's MESSAGING_EVENT service of the
 * push library) is shown as a notification; its tap brings the app forward on the reviews tab.
 */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class NewReviewsPushStartTest {

    @Test
    fun aNewReviewsPushIsShownAndItsTapOpensTheReviews() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdReviews()
        // Using the package's launch intent builds the activity the way the launcher would start
        // it, and setup() takes it to resumed.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // The class is looked up by name because it cannot be referenced from here; asSubclass
        // makes the lookup fail at once if it is not a Service.
        val serviceClass = Class.forName("com.pelvatia.mobile.alpush.internal.ALPushMessagingService").asSubclass(Service::class.java) // internal to the push library
        // The cast allows onMessageReceived to be called directly, in place of an FCM delivery.
        val service = Robolectric.buildService(serviceClass, intent).create().get() as com.google.firebase.messaging.FirebaseMessagingService
        // RemoteMessage reads its data from the Bundle, so these keys become the message's data
        // map that the service sees.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("notType", "NewReviewsSPRoundUp")
            putString("payload", """{"serviceProviderId": 4242}""")
            putString("twi_title", "New reviews")
            putString("twi_body", "Dana R. reviewed Pat's Plumbing")
        }))

        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        idleUntil("the notification") { shadowOf(notifications).allNotifications.isNotEmpty() }
        // single() also fails if more than one notification was posted for the one push.
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("Dana R. reviewed Pat's Plumbing", shadowOf(shown).contentText)

        // Delivering the saved intent to the running activity reproduces the tap without going
        // through PendingIntent.send.
        main.newIntent(shadowOf(shown.contentIntent).savedIntent)

        // The reviews must be loaded and rendered, not only routed to, before the navigation check
        // below.
        idleUntil("the reviews") { "Leaky kitchen faucet" in main.get().texts() }
        assertEquals(ReviewsScreen, app.store.currentState().rootNavigation.top.key)
    }
}
