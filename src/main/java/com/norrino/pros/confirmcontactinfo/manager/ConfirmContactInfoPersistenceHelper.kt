/*
 * Persists the contact-info prompt state in a private preferences file: a reprompt mode and the
 * time the prompt was last acted on. ConfirmContactInfoHelper's timing rules read both back
 * through getRepromptMode and getLastTimeShown. Dismissing stores the month-based reprompt mode
 * and remind-me-later stores the day-based mode, and each then records the current time.
 * clearPersistedData removes both keys, so later reads return their defaults of an empty mode and
 * time zero. The class also builds new contact DTOs and marks contact info as confirmed.
 */
package com.norrino.pros.confirmcontactinfo.manager

import android.content.Context
import android.content.SharedPreferences
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.UserAttribute
import org.joda.time.DateTime
import timber.log.Timber
import java.util.Date

class ConfirmContactInfoPersistenceHelper(private val context: Context, private val sharedPreferences: SharedPreferences,
                                          private val schedulerProvider: SchedulerProvider) {

    companion object {

        private const val APP_PROPERTIES_KEY = "CONFIRM_CONTACT_METHODS_KEY"
        private const val LAST_CONTACT_INFO_TIME_SHOWN_KEY = "LAST_CONTACT_INFO_TIME_SHOWN_KEY"
        private const val REPROMPT_MODE_KEY = "REPROMPT_MODE_KEY"
        /**
         * Public so that ConfirmContactInfoHelper can compare the stored mode against these
         * values.
         */
        const val REPROMPT_MODE_VALUE_REPROMPT = "REPROMPT_MODE_VALUE_REPROMPT"
        const val REPROMPT_MODE_VALUE_REMIND_ME = "REPROMPT_MODE_VALUE_REMIND_ME"
    }

    fun createContactInfo(phoneNumber: String): SpContactInfoDTO {
        return SpContactInfoDTO(0, phoneNumber, null, false, true)
    }

    fun saveDismissedState() {
        Timber.v("saveDismissedState")
        val editor = getSharedPreferences().edit()
        editor.putString(REPROMPT_MODE_KEY, REPROMPT_MODE_VALUE_REPROMPT)
        // The mode and the timestamp are written by two separate editors, and each apply commits
        // asynchronously.
        editor.apply()
        saveLastTimeShown()
    }

    fun saveRemindMeLaterState() {
        Timber.v("saveRemindMeLaterState")
        val editor = getSharedPreferences().edit()
        editor.putString(REPROMPT_MODE_KEY, REPROMPT_MODE_VALUE_REMIND_ME)
        editor.apply()
        saveLastTimeShown()
    }

    private fun saveLastTimeShown() {
        Timber.v("saveLastTimeShown")
        val editor = getSharedPreferences().edit()
        // Stores wall-clock milliseconds; getLastTimeShown wraps them in a DateTime in the default
        // zone.
        editor.putLong(LAST_CONTACT_INFO_TIME_SHOWN_KEY, Date().time)
        editor.apply()
    }

    fun getRepromptMode(): String {
        // Returns an empty string when no mode is stored, which matches neither mode constant.
        return getSharedPreferences().getString(REPROMPT_MODE_KEY, "") ?: ""
    }

    fun getLastTimeShown() : DateTime {
        // Returns time zero when nothing is stored, which the helper treats as never shown.
        return DateTime(getSharedPreferences().getLong(LAST_CONTACT_INFO_TIME_SHOWN_KEY, 0L))
    }

    fun clearPersistedData() {
        val editor = getSharedPreferences().edit()
        editor.remove(LAST_CONTACT_INFO_TIME_SHOWN_KEY)
        editor.remove(REPROMPT_MODE_KEY)
        editor.apply()
    }

    fun saveConfirmedUserAttribute() {
        // This flag goes to the injected preferences, not the private prompt file, so
        // clearPersistedData leaves it in place.
        val editor = sharedPreferences.edit()
        editor.putBoolean("SHOULD_HDE_CONTACT_INFO_BADGE", true)
        editor.apply()

        // Fire-and-forget: errors are logged and turned into completion, and the subscription is
        // not kept.
        SpInfoManager.getInstance().saveUserAttribute(UserAttribute.ContactInfoConfirmed).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).doOnError { error ->
                Timber.e(error, "Error saving user attribute for confirmed contact info")
            }.onErrorComplete().subscribe()
    }

    // Prompt state lives in its own private preferences file, separate from the injected preferences
    private fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(APP_PROPERTIES_KEY, Context.MODE_PRIVATE)
    }
}
