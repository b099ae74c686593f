/*
 * Reads, saves and clears a push registration string in the shared PreferenceStore. A save also
 * records when it was saved and the app's version code. Callers check the saved value against the
 * current build.
 */
package com.norrino.pros.fcm

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.BuildConfig
import com.norrino.pros.datastore.PreferenceStore
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
@Instrumented
class GcmRegistrationStore @Inject constructor(private val dataStore: PreferenceStore) {

    /**
     * Returns an empty string instead of null when no registration is stored, so callers must test
     * for emptiness.
     */
    fun getRegistration(): String {
        return dataStore.get2(stringPreferencesKey(PUSH_REGISTRATION_KEY)) ?: ""
    }

    fun clearRegistration() {
        Timber.d("remove registration timestamp")
        // Each constant is passed as a prefix, and the registration key is itself a prefix of the
        // other two.
        dataStore.removeByPrefixes(
            listOf(
                PUSH_REGISTRATION_KEY,
                PUSH_REGISTRATION_APP_VERSION,
                PUSH_REGISTRATION_TIMESTAMP
            )
        )

    }

    /**
     * Writes three separate entries: the token, the save time in epoch milliseconds and the
     * current version code.
     */
    fun saveRegistration(registration: String) {
        val registeredVersion = BuildConfig.VERSION_CODE

        Timber.d(registration)
        dataStore.put(stringPreferencesKey(PUSH_REGISTRATION_KEY), registration)
        dataStore.put(longPreferencesKey(PUSH_REGISTRATION_TIMESTAMP), Date().time)
        dataStore.put(intPreferencesKey(PUSH_REGISTRATION_APP_VERSION), registeredVersion)
    }


    companion object {
        private const val PUSH_REGISTRATION_KEY = "GCM_REGISTRATION"
        private const val PUSH_REGISTRATION_APP_VERSION = "GCM_REGISTRATION_APP_VERSION"
        private const val PUSH_REGISTRATION_TIMESTAMP = "GCM_REGISTRATION_TIMESTAMP"

        const val PUSH_PREFS = "gcmPrefs"
    }
}
