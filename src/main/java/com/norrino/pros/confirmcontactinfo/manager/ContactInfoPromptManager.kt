/*
 * Keeps contact-info prompt state in a nullable preference store and records confirmation.
 * Dismissal writes a reprompt mode and the current time, and clearing removes both entries.
 * Confirmation sets a badge-hiding flag and saves a user attribute asynchronously. When the store
 * is null, every preference write is skipped silently, but the attribute save still runs.
 */
package com.norrino.pros.confirmcontactinfo.manager

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.UserAttribute

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class ContactInfoPromptManager @Inject constructor(
    private val dataStore: PreferenceStore?,
    private val schedulerProvider: SchedulerProvider,
    private val spInfoManager: SpInfoManager
) {

    fun clearPromptState() {
        // Removes the two entries written by saveDismissedState and saveLastTimeShown; with a null
        // store nothing happens.
        dataStore?.removeByPrefixes(
            listOf(LAST_CONTACT_INFO_TIME_SHOWN_KEY, REPROMPT_MODE_KEY)
        )
    }

    // Saves the ContactInfoConfirmed user attribute and hides the badge
    fun markContactInfoConfirmed() {
        // Written under this literal key string, so readers must use exactly the same spelling.
        dataStore?.put(booleanPreferencesKey("SHOULD_HDE_CONTACT_INFO_BADGE"), true)
        // Runs on the io scheduler. Failures are logged and then turned into completion, so the
        // subscriber never sees an error.
        spInfoManager.saveUserAttribute(UserAttribute.ContactInfoConfirmed)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnError { e -> Timber.e(e, "Error saving user attribute for confirmed contact info") }
            .onErrorComplete()
            .subscribe()
    }

    fun saveDismissedState() {
        Timber.v("saveDismissedState")
        // The mode is written before the timestamp, so a dismissal always leaves both keys set.
        dataStore?.put(stringPreferencesKey(REPROMPT_MODE_KEY), REPROMPT_MODE_VALUE_REPROMPT)
        saveLastTimeShown()
    }

    fun saveLastTimeShown() {
        Timber.v("saveLastTimeShown")
        // Stores epoch milliseconds from the device wall clock.
        dataStore?.put(longPreferencesKey(LAST_CONTACT_INFO_TIME_SHOWN_KEY), Date().time)
    }

    companion object {
        /**
         * This is the only value this class writes under REPROMPT_MODE_KEY.
         */
        const val REPROMPT_MODE_VALUE_REPROMPT = "REPROMPT_MODE_VALUE_REPROMPT"

        private const val LAST_CONTACT_INFO_TIME_SHOWN_KEY = "LAST_CONTACT_INFO_TIME_SHOWN_KEY"
        private const val REPROMPT_MODE_KEY = "REPROMPT_MODE_KEY"

        const val APP_PROPERTIES_KEY = "CONFIRM_CONTACT_METHODS_KEY"
    }
}
