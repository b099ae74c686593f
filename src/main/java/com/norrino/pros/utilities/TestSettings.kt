package com.norrino.pros.utilities

/**
 * A repository allowing Test and QA personnel to configure certain settings
 */
interface TestSettings {
    /**
     * Reports the override for one setting. forceEnable writes it, and passing false turns the
     * override off.
     */
    fun isForceEnabled(setting: TestSetting): Boolean
    fun forceEnable(setting: TestSetting, enable: Boolean)
}
