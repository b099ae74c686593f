package com.norrino.sharedcomponents.automatedmessages.repo

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Helper function to purge all preferences.
 */
private fun MutablePreferences.purgePreferences() {
    // Removes every key in these preferences, not only this feature's.
    this.clear()
}
