/*
 * Checks switching between a user's two businesses, and the switcher's footer links, over the data
 * held by holdTwoBusinesses. That helper adds business 4343 by copying the held 4242 business's
 * profile, metrics, service areas and postal codes with its name replaced. It also appends 4343 to
 * the provider list and lists both businesses as the user's. The switch test clicks the other
 * business's row, then waits for the session and a profile request for it. The footer test clicks
 * each link's span and checks the intent the activity started.
 */
package com.pelvatia.sp.feature.switchbusinesses

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.launch
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A user with two businesses switches from home to the other one, whose data then loads. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class SwitchBusinessesStartTest {

    @Test
    fun homeSwitchesToTheOtherBusiness() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        // Runs before launch, so the stubs are in place for the app's first requests.
        holdTwoBusinesses()
        val activity = launch(app)
        // The switcher is tapped only once the session knows of more than one business.
        idleUntil("the user's two businesses") { app.store.currentState().session.hasMultipleSPs }

        activity.tap(R.id.sp_switch_businesses_container)
        // Waits for the other business's name as a whole text, not just for the switcher view.
        idleUntil("the businesses") { activity.shown<com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesView>().isNotEmpty() && "Pat's Drains" in activity.texts() }
        val row = activity.shown<android.widget.TextView>().first { it.text.toString() == "Pat's Drains" }
        // The first ancestor with a click listener takes the click, since the name label itself
        // may have none.
        generateSequence(row as android.view.View) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()

        idleUntil("the other business") { app.store.currentState().session.sp?.id == 4343L }
        // The other business counts as loading once the profile request for its id reaches the
        // backend.
        idleUntil("its profile") { SpTestApp.backend.received.any { it.path == "/gateway/service-provider-profile/v3/serviceprovider/4343/profile" } }
    }
}

/** Holds Pat's Plumbing, the signed-in business, and Pat's Drains, the user's other one. */
internal fun holdTwoBusinesses() {
    holdBusiness()
    val backend = SpTestApp.backend
    // For each path, the text stored under 4242 is stored again under the same path with 4343;
    // only the business name is replaced in the body.
    listOf(
        "/gateway/service-provider-profile/v3/serviceprovider/4242/profile",
        "/gateway/service-provider-profile/v1/serviceprovider/4242/categories/metrics",
        "/gateway/office-home/v1/service_providers/4242/service_areas",
        "/gateway/office-home/v1/service_providers/4242/advertisingPostalCodes"
    ).forEach { path -> backend.put(path.replace("4242", "4343"), backend.get(path).toString().replace("Pat's Plumbing", "Pat's Drains")) }
    // The second business's entry for the provider list, with its own id, name, grade and rating.
    val second = """{"id": 4343, "alId": 4343, "name": "Pat's Drains", "isAdvertiser": true, "primaryAddress": null, "displayGrade": "B",
        "displayReviewCount": 3, "isSsaWinner": false, "delinquency": null, "intercomUserHash": null, "superServiceAwards": [],
        "businessHighlights": [], "starRating": 4.0, "isNorthStar": false}"""
    // Appends the entry by cutting the stored list's closing ]} and adding a new one after it.
    // This needs the stored text to end exactly in ]}; otherwise removeSuffix leaves it whole and
    // the result is not valid JSON.
    backend.put("/gateway/office-home/v4/service_provider", backend.get("/gateway/office-home/v4/service_provider").toString()
        .removeSuffix("]}") + ", $second]}")
    // The user's own list holds both businesses, with total 2.
    backend.put("/gateway/office-home/v3/users/current/service_providers", """{"total": 2, "serviceProviders": [
        {"id": 4242, "serviceProviderAlId": 4242, "name": "Pat's Plumbing", "isAdvertiser": true, "starRating": 4.5},
        {"id": 4343, "serviceProviderAlId": 4343, "name": "Pat's Drains", "isAdvertiser": true, "starRating": 4.0}]}""")
}

/** The business switcher's footer links the Business Center: its email opens a mail to it, its call the dialer. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class SwitchBusinessesFooterStartTest {

    @Test
    fun theFooterLinksEmailAndCallTheBusinessCenter() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdTwoBusinesses()
        val activity = launch(app)
        idleUntil("the user's two businesses") { app.store.currentState().session.hasMultipleSPs }
        activity.tap(R.id.sp_switch_businesses_container)
        idleUntil("the switcher") { activity.shown<com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesView>().isNotEmpty() }

        // Finds the one label with this id, clicks its only clickable span and returns the intent
        // the activity started next; single fails if the label has no span or more than one.
        fun tapLink(id: Int): android.content.Intent {
            val label = activity.shown<android.widget.TextView>().single { it.id == id }
            (label.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }.single().onClick(label)
            return org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        }
        val mail = tapLink(R.id.switch_businesses_footer_email_label)
        // The email link must start a SENDTO intent whose EXTRA_EMAIL array holds exactly one
        // address.
        assertEquals(android.content.Intent.ACTION_SENDTO, mail.action)
        assertEquals("business-center@contact.example", mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)!!.single())
        // The call link's data must be a tel: URI built from the string resource's phone number,
        // compared as its full text.
        assertEquals("tel:" + app.getString(R.string.contact_al_bus_center_phone), tapLink(R.id.switch_businesses_footer_call_label).dataString)
    }
}
