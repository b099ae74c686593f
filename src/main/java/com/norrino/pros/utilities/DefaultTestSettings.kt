/*
 * Stores boolean test overrides in a KeyValueStore, keyed by each setting's prefsKey. forceEnable
 * writes an override and isForceEnabled reads it back, defaulting to false. For
 * OnBoardingTasksCard, either of two build-time flags set to FORCE makes the result true whatever
 * is stored.
 */
package com.norrino.pros.utilities

import com.norrino.pros.BuildConfig
import com.norrino.pros.utilities.di.KeyValueStore

class DefaultTestSettings(private val testSettingsKvStore: KeyValueStore) : TestSettings {

    override fun forceEnable(setting: TestSetting, enable: Boolean) {
        testSettingsKvStore.put(setting.prefsKey, enable)
    }

    override fun isForceEnabled(setting: TestSetting): Boolean {
        return when {
            // OnBoardingTasksCard also reports true when either flag is FORCE. Otherwise the
            // override stored by forceEnable decides.
            BuildConfig.FEATURE_FLAG_ENABLED_REQUEST_5_MORE_REVIEWS.allowed() &&
                setting == TestSetting.OnBoardingTasksCard -> true
            else -> (BuildConfig.FEATURE_FLAG_ADD_BUSINESS_LOGO.allowed() &&
                setting == TestSetting.OnBoardingTasksCard) || testSettingsKvStore.get(setting.prefsKey, false)
        }
    }
}
