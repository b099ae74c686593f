/*
 * Receives Firebase token refreshes and data messages and hands each to
 * RealALPush.doOnInitialized. Inside that block the service injects its dependencies from
 * RealALPush.component, if the component exists. New tokens then go to the registration manager.
 * Messages go to handleRemoteMessage together with the injected config and notification UI.
 */
package com.pelvatia.mobile.alpush.internal

import android.content.Context
import com.pelvatia.mobile.alpush.ALPushConfig
import com.pelvatia.mobile.alpush.ALPushLogger
import com.pelvatia.mobile.alpush.v2.RealALPush
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

/**
 * Service that listens for push messages.
 */
internal class ALPushMessagingService : FirebaseMessagingService() {

    /**
     * Only component.inject sets these fields. Reading a lateinit field before that throws, so the
     * callbacks read them only after tryInjectIfNeeded returns true.
     */
    @Inject
    internal lateinit var pushConfig: ALPushConfig

    @Inject
    internal lateinit var notificationUI: NotificationUI

    @Inject
    internal lateinit var registrationManager: ALPushRegistrationManager

    init {
        tryInjectIfNeeded()
    }

    private var isInjected: Boolean = false

    override fun onNewToken(token: String) {
        RealALPush.doOnInitialized {
            ALPushLogger.log("ALPushMessagingService.onNewToken($token)")
            if (tryInjectIfNeeded()) {
                // If the component is still null, the token is only logged and never registered.
                registrationManager.registerDeviceToken(token)
            } else {
                ALPushLogger.log("ALPushMessagingService.onNewToken($token): Injection hasn't occurred yet")
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        RealALPush.doOnInitialized {
            ALPushLogger.log("ALPushMessagingService.onMessageReceived(...)")
            if (tryInjectIfNeeded()) {
                ALPushLogger.log("ALPushMessagingService.onMessageReceived(...): Handling remote message")
                // The service itself is passed as the Context.
                handleRemoteMessage(this, pushConfig, notificationUI, message)
            } else {
                ALPushLogger.log("ALPushMessagingService.onMessageReceived(...): Injection hasn't occurred yet")
            }
        }
    }

    /**
     * Injects the dependencies once the push component is available.
     * Returns whether injection has happened.
     */
    private fun tryInjectIfNeeded(): Boolean {
        // Once injected, later callbacks skip calling component.inject again.
        if (isInjected) {
            return true
        }
        val component = RealALPush.component
        // With a null component there is nothing to inject, so this returns false and the caller
        // logs the event and drops it.
        if (component != null) {
            component.inject(this)
            isInjected = true
        }
        return isInjected
    }
}
