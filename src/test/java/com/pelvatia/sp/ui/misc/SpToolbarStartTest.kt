/*
 * Starts the app signed in as a user with two businesses, opens the leads tab and checks that its
 * toolbar names the current business. It then taps the dropdown and expects the switch-businesses
 * view to show and its screen to be on top of the root navigation. TwoBusinessesSpTestApp builds
 * the second business by copying the session's current one with new ids and a new name.
 */
package com.pelvatia.sp.ui.misc

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesScreen
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesView
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView
import com.pelvatia.sp.ui.home.HomeView
import com.pelvatia.sp.ui.leads.LeadsView
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView
import com.pelvatia.sp.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A signed-in user of two businesses. */
class TwoBusinessesSpTestApp : SpTestApp() {
    /**
     * Appends a copy of the current business with id and alId 4343, so the session lists two
     * businesses while sp itself is left as it was; the !! assumes the signed-in session has a
     * current business.
     */
    override fun savedSession() = signedIn("pat.pro@example.com").let { session ->
        session.copy(serviceProviders = session.serviceProviders + session.sp!!.copy(id = 4343, alId = 4343, name = "Pat's Drains"))
    }
}

@RunWith(SPTestRunner::class)
@Config(application = TwoBusinessesSpTestApp::class)
class SpToolbarStartTest {

    private val app = ApplicationProvider.getApplicationContext<SPApp>()

    @Test
    fun theToolbarNamesTheBusinessAndOpensTheSwitchToTheOther() {
        holdBusiness()
        val activity = launch(app)
        awaitView<HomeView>(activity)
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads
        val toolbar = awaitView<LeadsView>(activity).findViewById<SpToolbarView>(R.id.sp_toolbar_view)
        // Waits until the name appears before asserting, since the text may be filled after the
        // view is shown.
        untilTrue { toolbar.findViewById<android.widget.TextView>(R.id.sp_name).text.toString() == "Pat's Plumbing" }
        assertEquals("Pat's Plumbing", toolbar.findViewById<android.widget.TextView>(R.id.sp_name).text.toString())

        tap(toolbar.findViewById(R.id.dropdown))

        awaitView<SwitchBusinessesView>(activity)
        // Checks the store's navigation stack as well as the view, so the screen is known to be
        // pushed and not only drawn.
        assertEquals(SwitchBusinessesScreen, app.store.currentState().rootNavigation.top.key)
    }
}
