/*
 * Builds AppPropertyManager the way the pros app does, aimed at a local backend over plain HTTP,
 * and checks how property values are fetched, stored and read. A sync fetches values and saves
 * them, and later immediate reads use the saved copy. An unsynced property is fetched on its own,
 * and a property with no server entry reads as "false". A stored value is read back through both
 * the manager and its DAO. An empty token-validation value still leaves validation on.
 */
package com.norrino.library.appproperty

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.appproperty.CommonAppPropertyManifest.Companion.CLIENT_SIDE_TOKEN_VALIDATION
import com.norrino.library.appproperty.CommonAppPropertyManifest.Companion.COM_OBRIDEX_MOBILEAPPS
import com.norrino.library.appproperty.model.AppProperty
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.ProsAppPropertyManifest
import com.norrino.pros.clientidentification.ProClientIdentificationConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class AppPropertyManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit builds a new test object for each test, so each test gets a fresh backend, which
     * stop() closes afterwards.
     */
    private val backend = BackendServer().start()
    private val prop = AppProp.BlockRootedEnabled

    /** The manager as the pros app's AppModule makes it, reaching the stand-in through the test settings' host. */
    private val manager = run {
        // The session and the test host settings are set before the manager is built, with HTTPS
        // off, so its web calls go to backend.host over plain HTTP.
        SessionManager.init(context, "pros-agent", 1440, null, "promobiledroid")
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, backend.host)
        AppPropertyManager(context, ProsAppPropertyManifest.instance, "proandroid", DefaultSchedulerProvider())
    }

    /**
     * Puts a v2 single-property response for BlockRootedEnabled at the path that the sync asks
     * for, with value as the only entry in propertyValues.
     */
    private fun serverHolds(value: String) = backend.put(
        "/resource/proandroid/application-property/v2/${prop.propName}",
        """{"componentName":"${prop.component}","propertyName":"${prop.propName}","propertyValues":["$value"]}"""
    )

    @After
    fun stop() = backend.close()

    @Test
    fun aSyncSavesTheServersValuesWhichAreThenReadWithoutAskingAgain() {
        serverHolds("true")

        // blockingAwait waits for the sync to finish before anything is read.
        manager.syncAppProperties().blockingAwait()

        assertEquals("true", manager.getAppPropertyImmediately(prop.component, prop.propName).firstValue)
        // Only the sync request reached the server, so the immediate read came from what the sync
        // had saved.
        assertEquals(1, backend.received.size)
    }

    @Test
    fun anUnsyncedPropertyIsFetchedAloneAndFallsBackToItsDefaultWhenTheServerHasNone() {
        // No sync runs in this test. The server answers only at the per-property path, in the
        // properties-by-component shape.
        backend.put("/resource/proandroid/application-property/${prop.component}/${prop.propName}",
            """{"properties":{"${prop.component}":[{"componentName":"${prop.component}","propertyName":"${prop.propName}","propertyValues":["true"]}]}}""")

        assertEquals("true", manager.getAppPropertyImmediately(prop.component, prop.propName).firstValue)
        // AFMBizHoursUI has no entry on the server and reads back as "false".
        assertEquals("false", manager.getAppPropertyImmediately(prop.component, AppProp.AFMBizHoursUI.propName).firstValue)
    }

    @Test
    fun aFailedFetchOfOnePropertyKeepsItsStoredValueRatherThanSavingTheDefaultOverIt() {
        val stored = AppProp.AFMBizHoursUI
        // This value is saved straight to local storage, and no server response is set up for it.
        manager.saveAppProperty(AppProperty(stored.component, stored.propName).apply { value = "true" })

        assertEquals("true", manager.getAppPropertyImmediately(stored.component, stored.propName).firstValue)
        // After the immediate read, both the manager and its DAO still hold "true".
        assertEquals("true", manager.appPropertyDAO.getAppProperty(stored.component, stored.propName).firstValue)
    }

    @Test
    fun tokenValidationStaysOnWhenTheServerSendsNoBooleanForIt() {
        // The value saved here is an empty string, which is not a boolean.
        manager.saveAppProperty(AppProperty(COM_OBRIDEX_MOBILEAPPS, CLIENT_SIDE_TOKEN_VALIDATION).apply { value = "" })

        // The second argument throws IllegalStateException if it is ever called.
        assertTrue(ProClientIdentificationConfiguration(manager, { error("no pro") }).isTokenValidationEnabled)
    }
}
