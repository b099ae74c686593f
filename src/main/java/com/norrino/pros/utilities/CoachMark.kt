/*
 * Names each coach mark together with the preference key its state is kept under. A boolean under
 * the key itself can be read from a SharedPreferences or a KeyValueStore, but is written only
 * through SharedPreferences. A next-show time in milliseconds is kept under the same key with
 * "_NEXT_SHOW_TIME" appended.
 */
package com.norrino.pros.utilities

import android.content.SharedPreferences
import com.norrino.pros.utilities.di.KeyValueStore

enum class CoachMark(val prefsKey: String) {
    CalendarSync("PREFS_HAS_SEEN_CALENDAR_SYNC_COACH"),
    LeadDetailsNewAppointment("USER_DISMISSED_NEW_APPOINTMENT_COACH_MARK"),
    LeadDetailsUncalledLead("USER_DISMISSED_UNCALLED_LEAD_COACH_MARK"),
    LeadDetailsMoreActions("USER_DISMISSED_MORE_ACTIONS_REQUEST_REVIEW_COACH_MARK"),
    UserDismissedServicesOfferedCoachMark("USER_DISMISSED_SERVICES_OFFERED_COACH_MARK"),
    UserDismissedServiceLocationsCoachMark("USER_DISMISSED_SERVICE_LOCATIONS_COACH_MARK"),
    UserDismissedServicesLocationsMapCoachMark("USER_DISMISSED_SERVICES_LOCATIONS_MAP_COACH_MARK"),
    UserDismissedRatingsAndReviewsCoachMark("USER_DISMISSED_RATINGS_AND_REVIEWS_COACH_MARK"),
    UserDismissedRequestOpenReviewCoachMark("USER_DISMISSED_REQUEST_OPEN_REVIEW_COACH_MARK"),
    UserDismissedOppCenterCoachMark("USER_DISMISSED_OPP_CENTER_COACH_MARK"),
    UserDismissedOppCenterSectionCoachMark("USER_DISMISSED_OPP_CENTER_SECTION_COACH_MARK");

    fun getPrefsValue(prefs: SharedPreferences, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(prefsKey, defaultValue)
    }

    /**
     * apply() writes the change to storage in the background and returns at once.
     */
    fun setPrefsValue(prefs: SharedPreferences, value: Boolean) {
        prefs.edit()
            .putBoolean(prefsKey, value)
            .apply()
    }

    /**
     * Reads the same key as the SharedPreferences overload, with the default passed through
     * unchanged.
     */
    fun getPrefsValue(keyValueStore: KeyValueStore, defaultValue: Boolean): Boolean {
        return keyValueStore.get(prefsKey, defaultValue)
    }

    /**
     * For CalendarSync the key becomes "PREFS_HAS_SEEN_CALENDAR_SYNC_COACH_NEXT_SHOW_TIME".
     */
    fun setNextShowTime(prefs: SharedPreferences, nextShowTimeMillis: Long) {
        prefs.edit()
            .putLong(prefsKey + "_NEXT_SHOW_TIME", nextShowTimeMillis)
            .apply()
    }

    /**
     * Returns 0 when no time has been stored for this mark.
     */
    fun getNextShowTime(prefs: SharedPreferences): Long {
        return prefs.getLong(prefsKey + "_NEXT_SHOW_TIME", 0)
    }

    /**
     * Passes 0L as a Long literal so the stored value is read as a long, matching the
     * SharedPreferences overload.
     */
    fun getNextShowTime(keyValueStore: KeyValueStore): Long {
        return keyValueStore.get(prefsKey + "_NEXT_SHOW_TIME", 0L)
    }
}
