/*
 * Opens Company info from Profile details and waits for its view and the business's street
 * address, then checks that a website text is shown; both checks match substrings of any text on
 * screen.
 */
package com.pelvatia.sp.ui.editprofilecontactinfo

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

/** Profile details' Company info shows the business's address and contacts from its profile. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class CompanyInfoStartTest {

    @Test
    fun companyInfoShowsTheBusinessContacts() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openProfileDetails(app)

        activity.tap(R.id.business_details_button)

        idleUntil("the company info") { activity.shown<EditProfileContactInfoView>().isNotEmpty() }
        // Waited on separately, because the view can be on screen before the profile data fills
        // it.
        idleUntil("its address") { activity.texts().any { "12 Main St" in it } }
        assertTrue(activity.texts().any { "patsplumbing.example" in it })
    }
}
