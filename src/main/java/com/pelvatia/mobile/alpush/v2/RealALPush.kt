package com.pelvatia.mobile.alpush.v2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.pelvatia.mobile.alpush.ALPush
import com.pelvatia.mobile.alpush.ALPushConfig
import com.pelvatia.mobile.alpush.ALPushLogger
import com.pelvatia.mobile.alpush.ALPushNotificationType
import com.pelvatia.mobile.alpush.internal.ALPushComponent
import com.pelvatia.mobile.alpush.internal.ALPushModule
import com.pelvatia.mobile.alpush.internal.ALPushRegistrationManager
import com.pelvatia.mobile.alpush.internal.DaggerALPushComponent
import com.pelvatia.mobile.alpush.internal.PushRegistrationService
import javax.inject.Inject

/**
 * The actual implementation of [ALPush].
 */
internal class RealALPush(
    appContext: Context,
    config: ALPushConfig,
    pushRegistrationService: PushRegistrationService
) : ALPush {

    // Force-set all of the required ALPush notification types.
    private val config = config.copy(
        pushNotificationTypes = config.pushNotificationTypes + listOf(
            ALPushNotificationType.DEAL_REDEMPTION,
            ALPushNotificationType.MESSAGE_CENTER_NEW_MESSAGE,
            ALPushNotificationType.NEW_REVIEWS,
            ALPushNotificationType.RAQ
        )
    )

    /**
     * Dagger assigns this through the setter during component.inject(this) in init, so nothing may
     * read it before that call.
     */
    @set:Inject
    internal lateinit var registrationManager: ALPushRegistrationManager

    /**
     * Order matters: the logger is set up before anything can log, injection happens before the
     * component is published, and the queued callbacks run last.
     */
    init {
        // Setup the logger first.
        ALPushLogger.initialize(config.alPushLogger)
        // Built from this.config rather than the constructor parameter, so the module receives the
        // list with the four required notification types appended.
        val component =
            DaggerALPushComponent.builder().aLPushModule(
                ALPushModule(
                    appContext,
                    pushRegistrationService,
                    this.config
                )
            )
                .build()
        // Here we are injecting ourselves so we will have the registrationManager injected.
        // Note that any lateinit will be configured at this point since we've injected this class.
        component.inject(this)
        // Published only after injection, so callbacks see an injected instance. It is also set
        // before the queue runs, so a callback that calls doOnInitialized runs at once instead of
        // adding to the list being iterated.
        Companion.component = component
        // Run the callbacks that were waiting for initialization.
        initializedCallbacks.forEach { it() }

        // Create the notification channel used for push notifications
        createNotificationChannel(appContext)
    }

    /**
     * Suspends until unregister returns. Relies on init having injected registrationManager.
     */
    override suspend fun onBeforeLogout() {
        ALPushLogger.log("ALPush: onLoggedOut(): attempting to unregister device token")
        registrationManager.unregister()
    }

    override fun onLoggedIn(userId: Long) {
        ALPushLogger.log("ALPush: onLoggedIn($userId): Registering UserId with Registration Manager")
        registrationManager.registerUserId(userId)
    }

    /**
     * Handles any push-specific Intent. This method returns true if the Intent was "generated" from
     * a Push Notification, false otherwise.
     *
     * @param context The Context passed into the Activity#onCreate() or Activity#onNewIntent() (or a
     * wrapper).
     * @param intent The Intent passed into the Activity#onCreate() or Activity#onNewIntent()
     *
     * @return True if Intent was successfully handled as a push notification and the Notification
     * Handler was notified, false otherwise.
     */
    override fun handleIntent(context: Context, intent: Intent): Boolean =
        handleNotificationIntent(
            context,
            intent,
            config.notificationHandler,
            config.pushNotificationTypes
        )

    /**
     * Creates a notification channel so that the notifications posted will appear in system settings
     *
     * @param context Application Context object
     */
    private fun createNotificationChannel(context: Context) {
        val notificationChannelInfo = config.notificationChannelInfo

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(
                notificationChannelInfo.id, notificationChannelInfo.name, importance
            )
            channel.description = notificationChannelInfo.description
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // This runs on every construction. Creating a channel whose id already exists does not
            // make a second one, and the system keeps the importance it already has.
            notificationManager.createNotificationChannel(channel)
            ALPushLogger.log("ALPush: Notification channel created: $notificationChannelInfo")
        }
    }

    public companion object {
        // Store all of the initialization closures here.
        private val initializedCallbacks: MutableList<() -> Unit> = mutableListOf()

        // This will be null until we have successfully initialized.
        internal var component: ALPushComponent? = null
            /**
             * Only RealALPush init assigns this. Other code reads it or goes through
             * doOnInitialized.
             */
            private set

        /**
         * Allows any additional classes to safely perform an operation only when the [ALPushComponent]
         * is initialized. The callback runs immediately if the component already exists, otherwise
         * once initialization completes.
         */
        internal fun doOnInitialized(callback: () -> Unit) {
            when {
                // A queued callback runs later, in insertion order, when init publishes the
                // component.
                component == null -> initializedCallbacks.add(callback)
                else -> callback()
            }
        }
    }
}
