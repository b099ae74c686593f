/*
 * Checks that CoreActivity reports each stage of its lifecycle to the store that CoreApp holds. A
 * small subclass supplies a framework layout, the theme it needs and a push handler that does
 * nothing. The store's reducer sends every action through reduceCoreAppState. initializeCoreApp
 * runs before each test and gives CoreApp that store, so the activity built in the test has it to
 * report to. The test then drives the activity with Robolectric's controller and reads
 * coreActivityStatus after each step.
 */
package com.pelvatia.mobile.core.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvatia.mobile.alpush.ALPush
import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.CoreAppState
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.AnalyticsCall
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.navigation.Navigation
import com.pelvatia.mobile.core.navigation.TopState
import com.pelvatia.mobile.core.reduceCoreAppState
import com.pelvatia.mobile.rxredux.RxStore
import com.pelvatia.sp.SPTestRunner
import com.tbruyelle.rxpermissions.RxPermissions
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Clock

/** The library's activity in the SP app's manifest, on a plain Application: it needs no SP graph. */
@RunWith(SPTestRunner::class)
@Config(application = android.app.Application::class)
class CoreActivityTest {

    /**
     * The screen that the navigation starts on; the test never moves away from it.
     */
    private object Start : Screen()

    /**
     * CoreApp.initialize is given selectors for both parts: core is read by { it.core } and
     * navigation by { it.navigation }.
     */
    data class State(val core: CoreAppState = CoreAppState(), val navigation: Navigation = Navigation(TopState(Start)))

    class Activity : CoreActivity() {
        override val appContainer = AppContainer.DEFAULT
        override val rootLayoutId = android.R.layout.simple_list_item_1
        /**
         * simple_list_item_1 is a single TextView whose id is android.R.id.text1, so the main
         * content id points inside the root layout.
         */
        override val mainContentLayoutId = android.R.id.text1
        /**
         * None of its methods has any effect, and handleIntent returns false for every intent.
         */
        override val alPush = object : ALPush {
            override suspend fun onBeforeLogout() {}
            override fun onLoggedIn(userId: Long) {}
            override fun handleIntent(context: Context, intent: Intent) = false
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it is in place when the layout
            // inflates.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Only core is reduced; navigation keeps its initial value, with Start on top.
     */
    private val store = RxStore<State, Any>(
        initialState = State(),
        reducer = { state, action -> state.copy(core = reduceCoreAppState(state.core, action)) }
    )

    @Before
    fun initializeCoreApp() {
        val analytics = object : ALAnalytics {
            override fun send(analyticsCall: AnalyticsCall) {}
            override fun sendEvent(eventBuilder: AnalyticsCall.Builder.() -> Unit) {}
            override fun sendScreen(eventBuilder: AnalyticsCall.Builder.() -> Unit) {}
        }
        CoreApp.initialize(store, { it.core }, Clock.systemUTC(),
            RxPermissions.getInstance(RuntimeEnvironment.getApplication()), analytics, { it.navigation })
    }

    @Test
    fun tellsTheStoreEachStepOfItsLife() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // setup() takes the activity through create, start and resume, which should leave it
        // ACTIVE.
        assertEquals(CoreActivityStatus.ACTIVE, store.currentState().core.coreActivityStatus)

        // Pause alone is not checked; the status is read only once stop has run.
        controller.pause().stop()
        assertEquals(CoreActivityStatus.STOPPED, store.currentState().core.coreActivityStatus)

        controller.destroy()
        assertEquals(CoreActivityStatus.DESTROYED, store.currentState().core.coreActivityStatus)
    }
}
