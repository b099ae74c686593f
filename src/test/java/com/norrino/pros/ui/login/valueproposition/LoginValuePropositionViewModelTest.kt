/*
 * Builds LoginValuePropositionViewModel on a real SpInfoRepository and a Tracked analytics double,
 * then logs the screen, waits for the page view and taps sign in. The repository sits on an
 * AlDataStoreUtil whose token store holds no session. The wait loop lets the page view be recorded
 * after logScreen has returned. Sign in is tapped only after that wait, so the checks see exactly
 * one page view and one tap, and the event flow's value is the one the tap set.
 */
package com.norrino.pros.ui.login.valueproposition

import android.app.Application
import android.os.Looper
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
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import java.io.File
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginValuePropositionViewModelTest {

    /** Keeps the page views and taps that the carousel sends. */
    private class Tracked : AnalyticsInterface {
        val pages = mutableListOf<String>()
        /**
         * Each tap is kept as its description paired with its entities; the test reads only the
         * entities of the single tap.
         */
        val taps = mutableListOf<Pair<String, List<SnowplowEntities>?>>()
        override fun flush() {}
        override fun reset() {}
        override fun trackEvent(screenName: String?, eventName: String, additionalProperties: Map<String, Any>) {}
        override fun trackDescribed(description: String, entities: List<SnowplowEntities>?) { taps += description to entities }
        override fun trackScreenEvent(screenName: String, description: String, additionalProperties: Map<String, Any>) {}
        override fun setSnowplowUserId(spId: String) {}
        override fun trackPageView(name: String, entities: List<SnowplowEntities>?) { pages += name }
        override fun trackSnowplowEvent(event: SnowplowEvents, entities: List<SnowplowEntities>?) {}
        override fun trackScreenView(screenName: String, additionalProperties: Map<String, Any>, disabledReporters: Set<AnalyticsReporterType>) {}
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A token store that emits no Authentication and throws "no session here" on any write, so the
     * test runs with no signed-in pro.
     */
    private val noTokens = object : DataStore<Authentication> {
        override val data = emptyFlow<Authentication>()
        override suspend fun updateData(transform: suspend (t: Authentication) -> Authentication) = error("no session here")
    }
    /**
     * A real preferences DataStore backed by a file in the test application's files directory.
     */
    private val userStore = PreferenceDataStoreFactory.create { File(context.filesDir, "user.preferences_pb") }

    @Test
    fun aNewUserSeesTheCarouselAndSignInLeadsToLogin() {
        val tracked = Tracked()
        val viewModel = LoginValuePropositionViewModel(SpInfoRepository(AlDataStoreUtil(noTokens, userStore)), tracked)

        viewModel.logScreen()
        // The five-second deadline bounds the wait: if no page view arrives, the loop ends and the
        // page assertion fails on an empty list instead of hanging.
        val until = System.currentTimeMillis() + 5000
        while (tracked.pages.isEmpty() && System.currentTimeMillis() < until) {
            // Each pass runs the main looper's pending tasks, then sleeps 10 ms so that work on
            // other threads can post back.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        viewModel.onSignInClicked()

        assertEquals(listOf("app welcome carousel"), tracked.pages)
        // single() throws unless exactly one described event was tracked, so any extra tap also
        // fails the test.
        assertEquals(listOf(ComponentAttributes("Sign in")), tracked.taps.single().second)
        assertEquals(LoginValuePropositionViewModel.EventFlow.LOGIN_PRESSED, viewModel.eventFlow.value)
    }
}
