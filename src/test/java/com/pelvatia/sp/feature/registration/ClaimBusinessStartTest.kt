/*
 * Registers a new account whose business matches two known businesses, tries the claimed one, then
 * claims the unclaimed one. The backend's provider search is stubbed with one claimed and one
 * unclaimed entry before launch, and createTheAccount fills the forms. The matches list is driven
 * by item clicks on views built from its own adapter. The test ends when the session's business is
 * the claimed one and exactly one claim request reached the backend.
 */
package com.pelvatia.sp.feature.registration

import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.feature.registration.ui.alreadyclaimed.RegistrationAlreadyClaimedView
import com.pelvatia.sp.feature.registration.ui.claim.ClaimBusinessView
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesView
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * After the account is made, the businesses the gateway knows like the new one are shown: a claimed one
 * leads to the already-claimed screen, an unclaimed one is claimed and becomes the user's.
 */
@RunWith(SPTestRunner::class)
@Config(application = SpTestApp::class, qualifiers = TALL_PHONE)
class ClaimBusinessStartTest {

    @Test
    fun aKnownBusinessIsFoundAndClaimed() {
        // Entry order matters: position 0 is the claimed business and position 1 the unclaimed
        // one, as the item clicks below assume.
        SpTestApp.backend.put("/gateway/service-provider/v1/service_providers", """{"serviceProviders": [
            {"id": 8101, "name": "Stone Roofing LLC", "contactInfo": {"primaryPhone": "6145550100"}, "isClaimed": true,
             "addresses": [{"isPrimary": true, "firstLine": "9 Elm St", "city": "Columbus", "region": "OH", "postalCode": "43210"}]},
            {"id": 8102, "name": "Stone Roofing", "contactInfo": {"primaryPhone": "6145550177"}, "isClaimed": false,
             "addresses": [{"isPrimary": true, "firstLine": "12 High St", "city": "Columbus", "region": "OH", "postalCode": "43210"}]}]}""")
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = launch(app)

        createTheAccount(app, activity, "riley@stoneroofing.test")
        // The list must hold both stubbed entries before any click.
        idleUntil("the matches") { activity.shown<RegistrationMatchesView>().isNotEmpty() && activity.shown<ListView>().any { it.count == 2 } }
        // Half a second after the matches, the app clears the registration screens behind them, as a user sees them.
        idleUntil("the registration screens cleared") { app.store.currentState().rootNavigation.lastAction is ResetBackstack }
        val matches = activity.shown<RegistrationMatchesView>().single().findViewById<ListView>(R.id.matchingListView)!!

        // performItemClick needs an item view, so one is built from the adapter for position 0,
        // with position and id both 0.
        matches.performItemClick(matches.adapter.getView(0, null, matches), 0, 0)
        idleUntil("the already-claimed screen") { activity.shown<RegistrationAlreadyClaimedView>().isNotEmpty() }
        // back_button is found inside the already-claimed view and clicked directly.
        activity.shown<RegistrationAlreadyClaimedView>().single().findViewById<android.view.View>(R.id.back_button)!!.performClick()
        idleUntil("the matches again") { activity.shown<RegistrationMatchesView>().isNotEmpty() }

        // The list is looked up again, so the click goes to the list shown now rather than the one
        // found before leaving.
        val list = activity.shown<RegistrationMatchesView>().single().findViewById<ListView>(R.id.matchingListView)!!
        // Position 1 is the unclaimed entry, so this click should lead to the claim screen rather
        // than the already-claimed one.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        idleUntil("the claim screen") { activity.shown<ClaimBusinessView>().isNotEmpty() }
        activity.tap(R.id.submitButton)

        // 8102L is the unclaimed entry's id, written as a Long to match the session's id.
        idleUntil("the claimed business signed in") { app.store.currentState().session.sp?.id == 8102L }
        // Counts claim requests; a second claim sent by the flow would fail this.
        assertEquals(1, SpTestApp.backend.received.count { it.path.endsWith("/service_provider/claim") })
    }
}
