package com.norrino.pros.utility.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Update step of purgeSelectedUser: resets the user id to -1 and the company name to empty.
 */
internal class AlDataStoreUtilPurgeSelectedUser {

    suspend operator fun invoke(prefs: MutablePreferences) {
        // Both keys are overwritten rather than removed, so later reads still find values.
        prefs[AlDataStoreUtil.userIdKey()] = -1L
        prefs[AlDataStoreUtil.companyNameKey()] = ""
    }
}
