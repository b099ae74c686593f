/*
 * Checks that a business which does not advertise is offered the pros-app upsell banner on My
 * Business, and that tapping it records the dismissal and later hides the banner. The test first
 * rewrites the held backend responses so that both the provider and the provider list say the
 * business does not advertise. It then waits for the session to reflect that before it opens the
 * tab, because the banner depends on the session's provider. Each later step waits on what the
 * screen or the stored preferences show.
 */
package com.pelvatia.sp.feature.upsellpros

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
import com.pelvatia.sp.tapTab
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A business that doesn't advertise sees the pros-app upsell banner on My Business; Let's talk thanks
 * the user, and the banner is put away for good ten seconds later.
 */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class UpsellProBannerStartTest {

    @Test
    fun letsTalkThanksTheUserAndPutsTheBannerAway() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusiness()
        val backend = SpTestApp.backend
        // Edits the held provider JSON as raw text, so the match works only if the field is
        // written exactly as "isAdvertiser":true with no space after the colon.
        backend.put("/gateway/office-home/v4/service_provider",
            backend.get("/gateway/office-home/v4/service_provider").toString().replace("\"isAdvertiser\":true", "\"isAdvertiser\":false"))
        backend.put("/gateway/office-home/v3/users/current/service_providers", """{"total": 1, "serviceProviders": [
            {"id": 4242, "serviceProviderAlId": 4242, "name": "Pat's Plumbing", "isAdvertiser": false, "starRating": 4.5}]}""")
        val activity = launch(app)
        // Tabs are opened only once the store's session carries the non-advertising provider, so
        // My Business renders with the flag already false.
        idleUntil("the business, which doesn't advertise") { app.store.currentState().session.sp?.isAdvertiser == false }
        activity.tapTab(R.id.bottom_nav_my_business)

        // isShown is true only if the view and all of its ancestors are visible, so a banner that
        // is attached but hidden does not count.
        idleUntil("the banner") { activity.shown<android.view.View>().any { it.id == R.id.upsell_pro_header && it.isShown } }
        activity.tap(R.id.upsell_pro_header)

        idleUntil("the thanks") { app.getString(R.string.upsell_pro_banner_thank_you_header) in activity.texts() }
        val prefs = app.getSharedPreferences(com.pelvatia.sp.data.DataModule.SHARED_PREFS_NAME, android.content.Context.MODE_PRIVATE)
        // The default is true, so a missing key fails this check: the tap must have written false.
        assertEquals(false, prefs.getBoolean("v1showUpsellBannerKey", true))
        // The wait is longer than the banner's delay so that the timeout does not end it first.
        idleUntil("the banner put away", timeoutMillis = 30_000) { activity.shown<android.view.View>().none { it.id == R.id.upsell_pro_header && it.isShown } }
    }
}
