package com.norrino.pros.utility.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Update step of storeUserId: stores the user id and, if given, the company name.
 *
 * @param userId the user ID.
 * @param companyName the company name.
 */
internal class AlDataStoreUtilStoreUserId(
    private val userId: Long,
    private val companyName: String?
) {

    suspend operator fun invoke(prefs: MutablePreferences) {
        // The id is always replaced. With a null companyName the stored name stays as it was,
        // possibly from an earlier id.
        prefs[AlDataStoreUtil.userIdKey()] = userId

        // The company name is only written when one is given.
        if (null != companyName) {
            prefs[AlDataStoreUtil.companyNameKey()] = companyName
        }
    }
}
