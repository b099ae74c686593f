/*
 * Signs provider 47 in with lead 987 and its customer address on the server, opens ProAppActivity
 * straight on that lead's details and opens the More menu. The popup is read by reflection from
 * the fragment's moreActionsPopup field. Its add-to-calendar item is clicked, and the started
 * intents are searched for the calendar insert. The checks cover the event's content URI, the
 * location built from the address fields, the lead link and task in the description, a begin time
 * at most an hour after the click and a length of exactly one hour.
 */
package com.norrino.pros.calendar

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.views.LeadDetailsFragment
import com.norrino.pros.untilTrue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder

/** A lead added to the device's calendar from its details' More menu: an hour's event from the next whole hour at the customer's address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class AddToCalendarStartTest {

    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun addToCalendarOpensTheCalendarsNewEventForTheLead() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987", """{"leadId":987,"serviceRequestId":5501,"spId":47,"status":2,
            "consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Repair a roof","consumerPhone":"5551234",
            "consumerAddressLineOne":"1 Main St","consumerCity":"Springfield","consumerState":"IL","consumerZip":"62701"}""")
        ShadowGeocoder.setIsPresent(false) // no geocoder here: the lead's map is hidden
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 987L)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // Waits until the shown fragment is lead details and its menu button is actually shown,
        // not just present in the layout.
        untilTrue { (pro.shown() as? LeadDetailsFragment)?.view?.findViewById<View>(R.id.menu_btn)?.isShown == true }
        val details = pro.shown() as LeadDetailsFragment
        // Taken before the click, so the begin time can be checked to be later than this and at
        // most one hour after it.
        val before = System.currentTimeMillis()
        // The click is repeated on each pass until the popup field is set, as a click before the
        // screen is ready may open nothing.
        untilTrue {
            details.requireView().findViewById<View>(R.id.menu_btn).performClick()
            details.popup() != null
        }
        details.popup()!!.contentView.findViewById<View>(R.id.moreActionsAddToCalendar).performClick()

        var event: Intent? = null
        // generateSequence reads the started intents in order until one has ACTION_INSERT. Any
        // starts before it are consumed and skipped.
        untilTrue { generateSequence { shadowOf(pro).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_INSERT }?.also { event = it } != null }
        assertEquals(CalendarContract.Events.CONTENT_URI, event!!.data)
        // The location joins line one and the city with a space, then the state and zip with
        // commas.
        assertEquals("1 Main St Springfield, IL, 62701", event!!.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        val description = event!!.getStringExtra(CalendarContract.Events.DESCRIPTION)!!
        assertTrue(description, description.startsWith("https://m.proservices.example/leads/pipeline/#lead/987"))
        assertTrue(description, "Repair a roof" in description && "(DAY)" in description)
        val begin = event!!.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)
        // For example, with before at 10:20 the next whole hour is 11:00, which is 40 minutes
        // later and inside the one-hour bound.
        assertTrue(begin > before && begin - before <= TimeUnit.HOURS.toMillis(1))
        assertEquals(TimeUnit.HOURS.toMillis(1), event!!.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - begin)
    }

    /**
     * Reads the private moreActionsPopup field, which is null until the More menu has been opened.
     */
    private fun LeadDetailsFragment.popup() =
        LeadDetailsFragment::class.java.getDeclaredField("moreActionsPopup").apply { isAccessible = true }.get(this) as PopupWindow?
}
