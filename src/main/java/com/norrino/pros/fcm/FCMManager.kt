/*
 * Manages the Firebase Cloud Messaging token. Lookups prefer the registration cached in
 * GcmRegistrationStore and fall back to asking FirebaseMessaging for a token, offered as an RxJava
 * Observable and as a coroutine flow. A freshly fetched token is returned but not written to the
 * store; only onTokenRefreshed saves one. Deletion clears the store and then deletes the token on
 * Firebase.
 */
package com.norrino.pros.fcm

import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.spinfomanager.SpInfoManager
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
@Instrumented
class FCMManager @Inject constructor(
    private val fcmFacade: GcmRegistrationStore,
    private val spInfoManager: SpInfoManager,
    private val pushNotificationManager: Provider<PushNotificationManager>,
    private val dataStore: PreferenceStore
) {

    fun getFirebaseTokenSingle(): Observable<String> {
        // The blocking lookup runs on subscription, on the caller's scheduler, and must not run on
        // the main thread because Tasks.await rejects calls from it.
        return Observable.fromCallable { getOrRegisterFirebaseToken() }
    }

    fun getStoredToken(): String {
        return fcmFacade.getRegistration()
    }

    fun getRegistrationTokenFlow(): Flow<String> = flow {
        val registrationToken = fcmFacade.getRegistration()
        // An empty string means no cached registration; a non-empty one is emitted without
        // contacting Firebase.
        if (registrationToken.isNotEmpty()) {
            Timber.i("getOrRegisterFirebaseToken - using existing token: %s", registrationToken)
            emit(registrationToken)
        } else {
            // If this fails, the catch below emits an empty string, so collectors must treat "" as
            // no token.
            val token = FirebaseMessaging.getInstance().token.await()
            Timber.i("getOrRegisterFirebaseToken - using new token: %s", token)
            emit(token)
        }
    }.catch { emit("") }

    /**
     * Deletes the client's token from the FCM server and clears it from the local storage.
     *
     * @see [clearFirebaseToken]
     */
    fun deleteFirebaseTokenCompletable(): Completable {
        // deleteToken returns a Task that is not awaited, so this completes once the request
        // starts.
        return Completable.fromAction { clearFirebaseToken() }
    }

    /**
     * Loads the token from the preference store and passes it to [onTokenRefreshed]
     * when it is not empty.
     */
    fun loadStoredToken() {
        // Reads under the same key string as the companion constant; a null or empty value does
        // nothing.
        dataStore.get2(stringPreferencesKey("PREFS_ANGI_LEADS_FIREBASE_TOKEN"))?.let {
            if (it.isNotEmpty()) {
                onTokenRefreshed(it)
            }
        }
    }

    /**
     * Clears the stored registration and deletes the current Firebase token.
     */
    private fun clearFirebaseToken() {
        fcmFacade.clearRegistration()
        FirebaseMessaging.getInstance().deleteToken()
    }

    private fun getOrRegisterFirebaseToken(): String {
        val registrationId = fcmFacade.getRegistration()
        return if (registrationId.isEmpty()) {
            val token = Tasks.await(FirebaseMessaging.getInstance().token)
            Timber.i("getOrRegisterFirebaseToken - using new token: %s", token)
            token
        } else {
            Timber.i("getOrRegisterFirebaseToken - using existing token: %s", registrationId)
            registrationId
        }
    }

    fun onTokenRefreshed(refreshedToken: String) {
        // The token is saved even when logged out; only the push refresh needs a login, and the
        // Provider creates PushNotificationManager only then.
        fcmFacade.saveRegistration(refreshedToken)

        if (spInfoManager.isLoggedIn()) {
            pushNotificationManager.get().refreshPushRegistration()
        }
    }

    companion object {
        const val PREFS_ANGI_LEADS_FIREBASE_TOKEN = "PREFS_ANGI_LEADS_FIREBASE_TOKEN"
    }
}
