package com.pelvatia.sp.owner.intercom

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.intercom.android.sdk.push.IntercomPushClient
import timber.log.Timber

class MainMessagingService : FirebaseMessagingService() {

    /**
     * One push client per service instance serves both the token and message callbacks.
     */
    private val intercomPushClient = IntercomPushClient()

    // Passes the refreshed FCM token to Intercom so its push notifications can be delivered.
    override fun onNewToken(refreshedToken: String) {
        intercomPushClient.sendTokenToIntercom(application, refreshedToken)
        Timber.d("Intercom device token refreshed")
    }

    // Lets the Intercom SDK handle and display messages that were sent from Intercom.
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Only Intercom pushes are shown; any other FCM message is just logged.
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(application, data)
            Timber.d("Intercom message received: $data")
        } else {
            Timber.d("Intercom message failed: $data")
        }
    }
}
