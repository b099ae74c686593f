package com.norrino.pros.utilities

import com.norrino.pros.BuildConfig
import com.norrino.pros.utilities.di.KeyValueStore

class DefaultTestSettings(private val testSettingsKvStore: KeyValueStore) : TestSettings {

    override fun forceEnable(setting: TestSetting, enable: Boolean) {
        testSettingsKvStore.put(setting.prefsKey, enable)
    }

    override fun isForceEnabled(setting: TestSetting): Boolean {
        return when {
            // Only OnBoardingTasksCard can report true, and only when either flag is FORCE.
            BuildConfig.FEATURE_FLAG_ENABLED_REQUEST_5_MORE_REVIEWS.allowed() &&
                setting == TestSetting.OnBoardingTasksCard -> true
            else -> BuildConfig.FEATURE_FLAG_ADD_BUSINESS_LOGO.allowed() &&
                setting == TestSetting.OnBoardingTasksCard
        }
    }
}
