/*
 * Builds SprigManager by hand with a fixed environment string, a SpInfoRepository over an
 * AlDataStoreUtil whose token store is empty, and an analytics double. It then reads the
 * environment and user identifier on the global Sprig object. When a company is stored for pro 42
 * before the manager is made, construction alone gives "42" to both Sprig and Snowplow. logout
 * then clears Sprig's identifier and resets analytics. With nothing stored, neither is given an
 * id. Because Sprig's state is global, each test first logs Sprig out.
 */
package com.norrino.pros.utilities.sprig

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.belnomex.datastore.Authentication
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utility.datastore.AlDataStoreUtil
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.AnalyticsReporterType
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents
import com.teldaro.Sprig
import java.io.File
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SprigManager as Hilt makes it (AppModule's Sprig environment, the stored pro's id). */
@RunWith(RobolectricTestRunner::class)
class SprigManagerTest {

    /** Keeps the Snowplow user id and whether analytics was reset. */
    private class Tracked : AnalyticsInterface {
        /**
         * Holds the last id passed to setSnowplowUserId; null means none was set.
         */
        var identified: String? = null
        /**
         * Set only by reset(), so true shows that logout reset analytics.
         */
        var wasReset = false
        override fun flush() {}
        override fun reset() { wasReset = true }
        override fun trackEvent(screenName: String?, eventName: String, additionalProperties: Map<String, Any>) {}
        override fun trackDescribed(description: String, entities: List<SnowplowEntities>?) {}
        override fun trackScreenEvent(screenName: String, description: String, additionalProperties: Map<String, Any>) {}
        override fun setSnowplowUserId(spId: String) { identified = spId }
        override fun trackPageView(name: String, entities: List<SnowplowEntities>?) {}
        override fun trackSnowplowEvent(event: SnowplowEvents, entities: List<SnowplowEntities>?) {}
        override fun trackScreenView(screenName: String, additionalProperties: Map<String, Any>, disabledReporters: Set<AnalyticsReporterType>) {}
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Emits no Authentication and throws on any write, so no session is present.
     */
    private val noTokens = object : DataStore<Authentication> {
        override val data = emptyFlow<Authentication>()
        override suspend fun updateData(transform: suspend (t: Authentication) -> Authentication) = error("no session here")
    }
    /**
     * A real preferences store backed by a file under the application's files directory.
     */
    private val store = AlDataStoreUtil(noTokens, PreferenceDataStoreFactory.create { File(context.filesDir, "user.preferences_pb") })

    @Before
    fun noSprigUserYet() = Sprig.logout()

    @Test
    fun aStoredProIsIdentifiedToSprigAndSnowplowAtTheStartAndForgottenOnLogout() {
        // The company is saved before the manager is built, because the checks expect
        // identification to happen during construction.
        runBlocking { store.saveUserCompany(42, "Acme Roofing") }
        val tracked = Tracked()
        // No method is called after the constructor before the identity checks.
        val manager = SprigManager(context, "SPRIG_ENVIRONMENT_ID", SpInfoRepository(store), tracked)

        assertEquals("SPRIG_ENVIRONMENT_ID", Sprig.environment)
        assertEquals("42", Sprig.userIdentifier)
        assertEquals("42", tracked.identified)

        manager.logout()
        assertNull(Sprig.userIdentifier)
        assertTrue(tracked.wasReset)
    }

    @Test
    fun withNoStoredProNobodyIsIdentified() {
        val tracked = Tracked()
        // The manager is not kept: only what its construction did is checked.
        SprigManager(context, "SPRIG_ENVIRONMENT_ID", SpInfoRepository(store), tracked)

        assertNull(Sprig.userIdentifier)
        assertNull(tracked.identified)
    }
}
