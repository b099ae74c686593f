/*
 * Checks that profile details list their sections and that services offered shows the business's
 * description of its work, starting from openProfileDetails.
 */
package com.pelvatia.sp.feature.profileediting

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.openProfileDetails
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My Business's Profile details loads the business's profile and lists its parts; services offered shows what it offers. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class ProfileDetailsStartTest {

    @Test
    fun profileDetailsOpenTheServicesOffered() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openProfileDetails(app)
        // Asserted with no wait, so these four section titles, each matched as a whole text, must
        // be shown by the time openProfileDetails returns.
        assertTrue(activity.texts().containsAll(listOf("Company info", "Hours of operation", "Licensing", "General info")))

        activity.tap(R.id.services_offered_button)

        // Substring match, so the shown text may carry more than this list of services.
        idleUntil("the services offered") { activity.texts().any { "Leaks, water heaters, drains" in it } }
    }
}
