/*
 * Holds two showcases of business 4242 on the backend, one published and one draft. It opens My
 * Business's Project showcase and checks that the showcases view lists only the published one.
 */
package com.pelvatia.sp.ui.showcase

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.openMyBusiness
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My Business's Project showcase lists the business's published showcases. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class ShowcasesStartTest {

    @Test
    fun projectShowcaseListsTheShowcases() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        // The first showcase is Published and APPROVED. The second is a Draft with a null review
        // status, and it is the one the list must leave out. Neither has media, so displayMedia is
        // null for both.
        SpTestApp.backend.put("/gateway/office-home/v1/service_providers/4242/showcases", """{"showcases": [
            {"showcaseReviewStatus": "APPROVED", "lastEdited": "2026-11-20T10:00:00Z", "showcaseStatus": "Published", "displayMedia": null,
             "mediaCount": 0, "postalCode": "43215", "year": 2026, "description": "New tile and fixtures", "categoryIds": [107],
             "title": "Basement bathroom remodel", "showcaseId": 61},
            {"showcaseReviewStatus": null, "lastEdited": "2026-12-01T10:00:00Z", "showcaseStatus": "Draft", "displayMedia": null,
             "mediaCount": 0, "postalCode": "43215", "year": 2026, "description": "Not yet done", "categoryIds": [107],
             "title": "Kitchen sink", "showcaseId": 62}]}""")
        // The showcases are put on the backend before My Business is opened, so the first load
        // finds them.
        val activity = openMyBusiness(app)

        activity.tap(R.id.project_showcase_button)

        idleUntil("the showcases") { "Basement bathroom remodel" in activity.texts() }
        // Checked only after the published title shows, so the draft's absence cannot come from a
        // list that has not loaded yet.
        assertTrue("Kitchen sink" !in activity.texts())
        assertTrue(activity.shown<com.pelvatia.sp.ui.showcase.list.ShowcasesView>().isNotEmpty())
    }
}
