/*
 * Checks that the Licensing entry of profile details opens the licensing view and lists a license
 * that mentions Plumbing; openProfileDetails gets the activity to profile details first.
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

/** Profile details' Licensing lists the business's trade licenses from its profile. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class LicensingStartTest {

    @Test
    fun licensingListsTheLicenses() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openProfileDetails(app)

        activity.tap(R.id.licensing_button)

        idleUntil("the licenses") { activity.shown<com.pelvatia.sp.feature.profileediting.ui.licensing.LicensingView>().isNotEmpty() }
        // This is waited for apart from the view, since a shown view alone does not mean its
        // license rows are there; any text containing Plumbing passes.
        idleUntil("the license") { activity.texts().any { "Plumbing" in it } }
    }
}
