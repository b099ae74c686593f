/*
 * Registers this device's FCM token with the notification web service and keeps the last
 * registered token in a preference store. Tokens flow from FCMManager through
 * observeFcmTokenChanges and onTokenReceived into registerTokenIfEnabled. A token is sent only
 * when the user is logged in, the new-lead type is enabled and the token differs from the stored
 * one, and it is stored only after the call succeeds. Unregistration sends the stored new-lead
 * token and then clears it. RxJava work runs on the io scheduler, and the Flow variants do related
 * work for coroutine callers.
 */
package com.norrino.pros.notification

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.TypeAndFunctionMarker
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.fcm.FCMManager
import com.norrino.pros.notification.model.MobileNotificationsDto
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.webservice.NotificationService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@TypeAndFunctionMarker
@Singleton
class PushNotificationManager @Inject constructor(
        private val schedulerProvider: SchedulerProvider,
        private val dataStore: PreferenceStore?,
        private val spInfoManager: SpInfoManager,
        private val fcmManager: FCMManager,
        private val contactMethodWebserviceV2: NotificationService

) {

    companion object {
        /**
         * This value is parsed with toInt each time a DTO is built, so it must stay a numeric
         * string.
         */
        private const val CONTACT_METHOD_TYPE = "23"
        const val APP_ID = 4
        private const val SP_NEW_MESSAGE_PUSH = "SP_NEW_MESSAGE_ANDROID_GCM"
        private const val REGISTERED_PUSH_TOKEN_NEW_LEAD = "REGISTERED_GCM_TOKEN_NEW_LEAD"
        private const val REGISTERED_PUSH_TOKEN_LEAD_MESSAGE = "REGISTERED_GCM_TOKEN_LEAD_MESSAGE"
    }

    /**
     * Collects the subscriptions from registerTokenIfChanged and unregisterRegistration.
     */
    private val disposables = CompositeDisposable()

    private fun onTokenReceived(token: String) {
        registerTokenIfEnabled(token)
    }

    private fun logTokenError(e: Throwable) {
        Timber.e(e)
    }

    private fun requestRegistration(oldRegistration: String?, registration: String): Single<String> {
        val notificationDto = MobileNotificationsDto(
            deviceToken = registration,
            contactMethodTypeId = CONTACT_METHOD_TYPE.toInt(),
            appId = APP_ID,
            types = listOf(SP_NEW_MESSAGE_PUSH)
        )
        // The Completable becomes a Single that emits the new token once the call completes, so
        // the subscriber stores exactly what the service accepted.
        return contactMethodWebserviceV2.registerAllPushNotifications(notificationDto).toSingleDefault(registration)
    }

    private fun registerTokenIfChanged(token: String) {
        val storedRegistration = getNewLeadToken()
        // getNewLeadToken yields "" when nothing is stored, so any non-empty token counts as
        // changed. For example, stored "" and token "abc" triggers a registration, while stored
        // "abc" and token "abc" makes no call.
        if (storedRegistration != token) {
            val registrationObservable = requestRegistration(storedRegistration, token).subscribeOn(schedulerProvider.io())
            disposables.add(registrationObservable.subscribe({
                // The token is saved only on success, so after a failure the old value stays and
                // the next token event tries again.
                storeRegisteredToken(it)
            }, {
                logRegistrationError(it)
            }))
        }
    }

    private fun storeRegisteredToken(token: String) {
        saveNewLeadToken(token)
    }

    private fun logRegistrationError(e: Throwable) {
        Timber.e(e)
    }

    fun registerTokenIfEnabled(token: String) {
        // isNotificationTypeEnabled counts a type with no saved preference as enabled, so a fresh
        // install registers once the user is logged in.
        if (spInfoManager.isLoggedIn() && isNotificationTypeEnabled(PushNotificationType.NewLead)) {
            registerTokenIfChanged(token)
        }
    }

    fun saveNewLeadToken(token: String?) {
        // A null token is stored as "", which the getters return the same way as a missing key.
        dataStore?.put(stringPreferencesKey(REGISTERED_PUSH_TOKEN_NEW_LEAD), token ?: "")
    }

    fun saveLeadMessageToken(token: String?) {
        dataStore?.put(stringPreferencesKey(REGISTERED_PUSH_TOKEN_LEAD_MESSAGE), token ?: "")
    }

    fun logFcmRegistration() {
        val storedFcmToken = fcmManager.getStoredToken()
        Timber.d("FCM Registration : %s", storedFcmToken)
        // Unregistration is attempted only when an FCM token is stored, and unregisterIfLoggedIn
        // also requires a login.
        if (!StringUtils.isEmpty(storedFcmToken) ) {
            unregisterIfLoggedIn()
        }
    }

    fun unregisterForPushNotificationsFlow(): Flow<Boolean> {
        return flow {
            val fcmToken = fcmManager.getStoredToken()
            // When any precondition fails, collectors receive an exception instead of false, so
            // this flow only ever emits true.
            if ((!spInfoManager.isLoggedIn()) || StringUtils.isEmpty(fcmToken) || StringUtils.isEmpty(getNewLeadToken()))
                throw Exception()
            val mobileNotificationsDto = MobileNotificationsDto(
                deviceToken = getNewLeadToken() ?: "",
                contactMethodTypeId = CONTACT_METHOD_TYPE.toInt(),
                appId = APP_ID,
                types = listOf(SP_NEW_MESSAGE_PUSH)
            )
            contactMethodWebserviceV2.unregisterPushNotifications(mobileNotificationsDto)
            // This emit is reached only if the service call returns without throwing.
            emit(true)
        }
    }

    private fun unregisterIfLoggedIn() {
        if (spInfoManager.isLoggedIn()) {
            unregisterRegistration()
        }
    }

    fun refreshPushRegistration() {
        if (spInfoManager.isLoggedIn() && isAnyNotificationEnabled()) {
            observeFcmTokenChanges()
        }
    }

    fun updatePushNotificationRegistrationFlow(): Flow<Boolean> {
        // This check runs when the function is called, not when the flow is collected, so a
        // logged-out caller gets the exception directly.
        if (!spInfoManager.isLoggedIn()) {
            throw Exception()
        }

        // Each token from FCM is saved as the new-lead token and mapped to true, and no web
        // service call is made here.
        return fcmManager.getRegistrationTokenFlow()
            .onEach { token ->
                saveNewLeadToken(token)
            }
            .map { true }
    }

    /**
     * Returns true at the first enabled type, treating a missing preference or a null store as
     * enabled. For example, with A saved as false and B unset, B reads as true and the result is
     * true. Once a match is found, the remaining types are skipped without reading.
     */
    fun isAnyNotificationEnabled(): Boolean {
        var isAnyNotificationEnabled = false
        PushNotificationType.values().forEachIndexed { _, type ->
            if (!isAnyNotificationEnabled) {
                val key = booleanPreferencesKey(type.preferenceKey)
                val isEnabledForType = dataStore?.get2(key) ?: true
                isAnyNotificationEnabled = isEnabledForType
            }
        }
        return isAnyNotificationEnabled
    }

    fun observeFcmTokenChanges() {
        if (isAnyNotificationEnabled()) {
            val tokenObservable: Observable<String> = fcmManager.getFirebaseTokenSingle()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.io())

            // Every emitted token passes through onTokenReceived, which checks again for a login
            // and for the new-lead setting.
            tokenObservable.subscribe(
                { token -> onTokenReceived(token) },
                { throwable -> logTokenError(throwable) }
            )
        }
    }

    fun enableMessageNotifications() {
        val key = booleanPreferencesKey("MESSAGE_NOTIFICATIONS_ENABLED")
        val isEnabled = dataStore?.get2(key)

        // The flag is written only when it is absent or false, so a stored true is not rewritten.
        if (isEnabled == null || isEnabled == false) {
            dataStore?.put(key, true)
        }
    }

    suspend fun checkRegistrationStatus(): Boolean {
        // An empty stored token returns false without a network call. getNewLeadToken substitutes
        // "" for a missing value, so the !! below receives a string.
        if (getNewLeadToken()?.isEmpty() == true) return false

        val response = contactMethodWebserviceV2.checkNotificationRegistrationStatus(
            getNewLeadToken()!!,
            APP_ID.toString()
        )
        return response.isRegistered
    }

    fun unregisterRegistration() {
        val storedRegistration = getNewLeadToken()
        // When nothing is stored there is nothing to unregister, so no request is sent.
        if (!StringUtils.isEmpty(storedRegistration)) {
            val unregistrationObservable = requestUnregistration(storedRegistration).subscribeOn(schedulerProvider.io())
            disposables.add(unregistrationObservable.subscribe({
                clearToken()
            }, {
                // The token is cleared even when the call fails, so the next token event sees a
                // change and registers again.
                clearTokenOnError(it)
            }))
        }
    }

    private fun clearToken() {
        saveNewLeadToken("")
    }

    private fun clearTokenOnError(e: Throwable) {
        Timber.e(e)
        saveNewLeadToken("")
    }

    private fun requestUnregistration(oldRegistration: String?): Completable {
        val notificationDto = MobileNotificationsDto(
            deviceToken = oldRegistration!!,
            contactMethodTypeId = CONTACT_METHOD_TYPE.toInt(),
            appId = APP_ID,
            types = listOf(SP_NEW_MESSAGE_PUSH)
        )
        return contactMethodWebserviceV2.unregisterAllPushNotifications(notificationDto)
    }

    fun refreshFcmToken() {
        // Any unregistration started here and the token deletion below are subscribed separately
        // on the io scheduler, so the deletion does not wait for unregistration to finish.
        logFcmRegistration()
        val deleteFirebaseTokenCompletable = fcmManager.deleteFirebaseTokenCompletable()
        deleteFirebaseTokenCompletable.subscribeOn(schedulerProvider.io()).toObservable<Any>().subscribe({ }, { logTokenError(it) })
    }

    /**
     * The elvis fallback means this returns "" for a missing key or a null store, even though the
     * declared type is nullable.
     */
    fun getNewLeadToken(): String? = dataStore?.get2(stringPreferencesKey(REGISTERED_PUSH_TOKEN_NEW_LEAD)) ?: ""

    fun getLeadMessageToken(): String? = dataStore?.get2(stringPreferencesKey(REGISTERED_PUSH_TOKEN_LEAD_MESSAGE)) ?: ""

    /**
     * A type with no saved preference, or a null store, counts as enabled.
     */
    fun isNotificationTypeEnabled(type: PushNotificationType): Boolean = dataStore?.get2(booleanPreferencesKey(type.preferenceKey)) ?: true
}
