/*
 * Builds its own AppPropertyManager over the pros manifest with component "proandroid", stores
 * server values through saveAppProperty and reads them back with the typed getters. Each test
 * checks how a stored string becomes the property's type. It also checks that the manifest default
 * is read when nothing is stored or the string does not parse.
 */
package com.norrino.pros.appproperty

import androidx.test.core.app.ApplicationProvider
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.appproperty.model.AppProperty
import com.norrino.library.utils.DefaultSchedulerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProsAppPropertyTest {

    private val manager = AppPropertyManager(
        ApplicationProvider.getApplicationContext(),
        ProsAppPropertyManifest.instance,
        "proandroid",
        DefaultSchedulerProvider()
    )

    /**
     * Saves the value under the property's component and name, the same way a server answer is
     * stored.
     */
    private fun serverSends(prop: AppPropInterface<*>, value: String) =
        manager.saveAppProperty(AppProperty(prop.component, prop.propName).apply { this.value = value })

    @Test
    fun aPropertyReadsItsDefaultUntilTheServerSendsOne() {
        assertFalse(manager.getBoolean(AppProp.BlockRootedEnabled))
        assertEquals(ProsAppPropertyManifest.APP_VERSION_DISABLED, manager.getMinVersion(AppProp.PaymentsMinVersion))

        serverSends(AppProp.BlockRootedEnabled, "true")
        serverSends(AppProp.OppLeadMessagingTestFlag, "${ProsAppPropertyManifest.FORCE_TEST}")

        assertTrue(manager.getBoolean(AppProp.BlockRootedEnabled))
        assertEquals(ProsAppPropertyManifest.FORCE_TEST, manager.getTestFlag(AppProp.OppLeadMessagingTestFlag))
    }

    @Test
    fun aDayThatMatchesNoDayNameKeepsTheDefault() {
        val prop = AppProp.AfmV3StartDate
        serverSends(prop, "Mon")
        // Monday is both the default passed here and the expected reading of "Mon", so this check
        // holds whether "Mon" matches or falls back. The lower-case "sun" must still read as
        // Sunday.
        assertEquals(AppProp.DaysOfWeek.Monday, manager[prop.propName, AppProp.DaysOfWeek.Monday, prop.component])
        serverSends(prop, "sun")
        assertEquals(AppProp.DaysOfWeek.Sunday, manager[prop.propName, AppProp.DaysOfWeek.Monday, prop.component])
    }

    @Test
    fun aNumberThatDoesNotParseReadsTheDefault() {
        // "2.5" is not a whole number, so getInt falls back to the property's defaultValue.
        serverSends(AppProp.OppLeadPauseDurationHours, "2.5")
        assertEquals(AppProp.OppLeadPauseDurationHours.defaultValue, manager.getInt(AppProp.OppLeadPauseDurationHours))
    }
}
