/*
 * Links a user id to a push device token through PushRegistrationService, and unlinks them on
 * request. registerUserId and registerDeviceToken only store their value and then retry
 * registration, which proceeds once a user id is known, whichever call arrives first. The token is
 * the one passed to registerDeviceToken if there is one, else the one from DeviceToken.
 * Registration runs as a coroutine in the injected scope, and a new attempt cancels one still
 * running.
 */
package com.pelvatia.mobile.alpush.internal

import com.pelvatia.mobile.alpush.ALPushConfig
import com.pelvatia.mobile.alpush.ALPushLogger
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class ALPushRegistrationManagerImpl @Inject internal constructor(
    private val pushRegistrationService: PushRegistrationService,
    private val deviceToken: DeviceToken,
    private val pushConfig: ALPushConfig,
    coroutineScope: CoroutineScope,
) : ALPushRegistrationManager, CoroutineScope by coroutineScope {

    /**
     * Stays null until registerUserId is called, and while it is null both registration and
     * unregister do nothing.
     */
    private var userId: Long? = null

    private var deviceTokenStr: String? = null

    private var registrationJob: Job? = null

    init {
        // Fetches a token at construction only to log whether one can be obtained; the value is
        // not stored.
        launch {
            val deviceToken = getToken()
            if (deviceToken != null) {
                ALPushLogger.log("ALPushRegistrationManagerImpl.init(): obtained new deviceToken=$deviceToken")
            } else {
                ALPushLogger.logError("ALPushRegistrationManagerImpl.init(): Issue obtaining device token")
            }
        }
    }

    override fun registerUserId(userId: Long) {
        ALPushLogger.log("ALPushRegistrationManagerImpl.registerUserId($userId)")
        this.userId = userId
        registerIfWeHaveEverything()
    }

    override fun registerDeviceToken(deviceToken: String) {
        ALPushLogger.log("ALPushRegistrationManagerImpl.registerDeviceToken($deviceToken)")
        deviceTokenStr = deviceToken
        registerIfWeHaveEverything()
    }

    private fun registerIfWeHaveEverything() {
        ALPushLogger.log("ALPushRegistrationManagerImpl.registerIfWeHaveEverything(): Checking if we have everything.")
        // We can only continue once userId has a value.
        userId ?: return
        val userId = userId!!

        // If registerUserId(42) started an attempt with the DeviceToken value and
        // registerDeviceToken("abc") follows while it is active, that attempt is cancelled and a
        // new one sends (42, "abc").
        if (registrationJob?.isActive == true) {
            registrationJob?.cancel()
        }

        registrationJob = launch {
            val deviceToken = getToken()

            // Returns without logging or retrying, so nothing is sent until a later registerUserId
            // or registerDeviceToken call.
            if (deviceToken == null) {
                return@launch
            }

            val result = pushRegistrationService.registerForNotifications(userId, deviceToken, pushConfig.applicationType)
            if (result is PushRegistrationService.Result.Success) {
                ALPushLogger.log("ALPushRegistrationManagerImpl.registerIfWeHaveEverything(): Regisration Complete")
            } else {
                ALPushLogger.logError(
                    message = "ALPushRegistrationManagerImpl.registerIfWeHaveEverything(): Issue registering userId/deviceToken",
                    throwable = (result as PushRegistrationService.Result.Error).throwable
                )
            }
        }
    }

    override suspend fun unregister() {
        // Suspends the caller rather than launching, using the stored user id and the same token
        // lookup as registration.
        val userId = userId ?: return
        // note: silently fail if token isn't available
        val token = getToken() ?: return

        val result = pushRegistrationService.unregisterForNotifications(userId, token, pushConfig.applicationType)
        if (result is PushRegistrationService.Result.Success) {
            ALPushLogger.log("ALPushRegistrationManagerImpl.unregister(): userId=$userId and deviceToken=$token unregistered.")
        } else {
            ALPushLogger.logError(
                message = "ALPushRegistrationManagerImpl.unregister(): Issue unregistering userId=$userId and deviceToken=$token",
                throwable = (result as PushRegistrationService.Result.Error).throwable
            )
        }
    }

    /**
     * A token passed to registerDeviceToken takes priority; DeviceToken is asked only while none
     * has been passed in.
     */
    private suspend fun getToken(): String? {
        return this.deviceTokenStr ?: deviceToken.get()
    }

    private fun safeUnsubscribe(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
