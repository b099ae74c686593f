/*
 * Builds SplitRepository from a preference-file override store, a SplitManager in the SDK's
 * localhost mode fed from a flags file, and a tracker that records each treatment request and
 * result as a string. The first test reads a flag straight after construction and expects the
 * not-ready control treatment to be returned and tracked. The second turns overrides on and
 * overrides one test, then checks what the override store holds and that getAllTests still gives
 * an empty list.
 */
package com.norrino.sharedcomponents.split

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.utils.DefaultDispatcherProvider
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplitRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val tracked = mutableListOf<String>()
    /**
     * Reports a fixed user id and turns each tracking call into a get or result entry with key and
     * group.
     */
    private val tracker = object : SplitTracker() {
        override fun getUserId() = "test"
        override fun sendGetTreatment(testKey: String, testGroup: String) { tracked += "get $testKey:$testGroup" }
        override fun sendExperimentResults(testKey: String, testGroup: String) { tracked += "result $testKey:$testGroup" }
    }
    private val overrides = SplitOverrideWrapper(
        PreferenceDataStoreFactory.create { File(context.filesDir, "split_test.preferences_pb") }
    )

    // Split's localhost mode reads the flags from this file instead of its servers.
    private fun splitManager(flags: String): SplitManager {
        // The flags file is written before the SplitManager is built, so it is in place when the
        // manager starts; each call overwrites the previous file.
        File(context.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties").writeText(flags)
        return SplitManager(context, "localhost", 1, "1.0", "Pro leads app", DefaultDispatcherProvider)
    }

    @Test
    fun beforeSplitIsReadyEveryFlagIsNotReadyControlAndTheGroupIsTracked() {
        val repository = SplitRepository(overrides, splitManager("pro_leads_self_service on\n"), tracker)

        // The file sets the flag to on, yet the read happens without waiting for the manager to
        // become ready, so the control-not-ready treatment comes back.
        assertEquals(SplitTreatment.NotReadyControlTreatment, repository.getTestGroup(SplitTest.PRO_LEADS_SELF_SERVICE))
        // A single read sends both a get and a result event, each with group control_not_ready.
        assertEquals(
            listOf("get pro_leads_self_service:control_not_ready", "result pro_leads_self_service:control_not_ready"),
            tracked
        )
    }

    @Test
    fun overridesAreStoredButTheListStaysEmptyWhileOverrideIsOff() = runBlocking {
        val repository = SplitRepository(overrides, splitManager(""), tracker)

        // editOverrideValue emits a successful Result wrapping true.
        assertEquals(Result.success(true), repository.editOverrideValue(true).first())
        repository.overrideTestGroup(SplitTest.GOOGLE_REVIEWS, SplitTreatment.Variation1Treatment).first()

        assertTrue(overrides.isOverrideOn().first())
        // The overridden test reads back its treatment's stored value, variation1.
        assertEquals("variation1", overrides.testDataValue(SplitTest.GOOGLE_REVIEWS).first())
        // A test that was never overridden reads as off.
        assertEquals("off", overrides.testDataValue(SplitTest.LEADS_APP_RATING).first())
        // getAllTests gives an empty list in this state, even though the override flag is stored
        // as on and one value is stored.
        assertEquals(emptyList<Pair<SplitTest, SplitTreatment>>(), repository.getAllTests().first())
    }
}
