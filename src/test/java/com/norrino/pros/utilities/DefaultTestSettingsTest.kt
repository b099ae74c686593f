/*
 * Builds DefaultTestSettings over a NamedKeyValueStore named "testSettings" and turns the
 * SpendControl override on and then off. isForceEnabled is checked before the first change and
 * after each change.
 */
package com.norrino.pros.utilities

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.utilities.di.NamedKeyValueStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A setting forced on through DefaultTestSettings reads back as forced until the override is turned off. */
@RunWith(RobolectricTestRunner::class)
class DefaultTestSettingsTest {

    @Test
    fun aForcedSettingReadsBackAsForcedUntilTheOverrideIsTurnedOff() {
        val settings = DefaultTestSettings(NamedKeyValueStore(ApplicationProvider.getApplicationContext<Application>(), "testSettings"))
        // This first check expects the store to hold no override for SpendControl yet.
        assertFalse(settings.isForceEnabled(TestSetting.SpendControl))

        settings.forceEnable(TestSetting.SpendControl, true)
        assertTrue(settings.isForceEnabled(TestSetting.SpendControl))

        // Passing false turns the override off rather than forcing the setting to off, so it reads
        // back as not forced.
        settings.forceEnable(TestSetting.SpendControl, false)
        assertFalse(settings.isForceEnabled(TestSetting.SpendControl))
    }
}
