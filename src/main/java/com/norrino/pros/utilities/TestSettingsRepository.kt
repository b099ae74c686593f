/*
 * Stores boolean test settings in the preference store, each under a key built from the setting's
 * prefsKey.
 */
package com.norrino.pros.utilities

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.norrino.pros.datastore.PreferenceStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TestSettingsRepository @Inject constructor(
    private val dataStore: PreferenceStore,
) {

    fun setSetting(setting: TestSetting, enable: Boolean) {
        // Two settings that share a prefsKey write to the same key and overwrite each other.
        dataStore.put(booleanPreferencesKey(setting.prefsKey), enable)
    }

    fun isSettingEnabled(setting: TestSetting): Boolean {
        return false
    }
}
