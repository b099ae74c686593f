/*
 * Checks that Manage associates lists the people who work for the business. A single associate is
 * put at the associates path before My Business opens. The test taps the button and waits until a
 * shown text contains that associate's email. It then confirms that a ManageAssociatesView is on
 * screen.
 */
package com.pelvatia.sp.feature.manageassociates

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

/** My Business's Manage associates lists the people who work for the business. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class ManageAssociatesStartTest {

    @Test
    fun manageAssociatesListsTheAssociates() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        SpTestApp.backend.put("/gateway/service-provider/v1/service_providers/4242/associates", """{"associates": [
            {"userId": 5001, "firstName": "Alex", "lastName": "Helper", "email": "alex.helper@example.com", "isAdmin": false}]}""")
        val activity = openMyBusiness(app)

        activity.tap(R.id.manage_associates_button)

        // The check matches any text that contains the email rather than one equal to it, so it
        // still passes when the email shares a view with other text.
        idleUntil("the associates") { activity.texts().any { "alex.helper@example.com" in it } }
        assertTrue(activity.shown<com.pelvatia.sp.feature.manageassociates.ui.ManageAssociatesView>().isNotEmpty())
    }
}
