/*
 * Checks that My Business's View profile button opens a sheet whose WebView loads the business's
 * profile page. The test holds the business data, launches the app and opens the My Business tab.
 * It taps only after the store holds a leaf slug, then finds the sheet and its web view through
 * shown.
 */
package com.pelvatia.sp.feature.mybusiness

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.feature.mybusiness.ui.profileleafpage.ProfileLeafPageDialogView
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.tapTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My Business's View profile opens the business's profile page, as visitors see it, in a sheet. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class ProfileLeafPageStartTest {

    @Test
    fun viewProfileShowsTheProfilePage() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusiness()
        val activity = launch(app)
        activity.tapTab(R.id.bottom_nav_my_business)
        // The tap waits until the store's My Business state holds at least one leaf slug, which
        // the condition treats as the page's link.
        idleUntil("the profile page's link") { app.store.currentState().myBusinessScreenState.leafSlugs.isNotEmpty() }

        activity.tap(R.id.view_profile_button)

        idleUntil("the profile sheet") { activity.shown<ProfileLeafPageDialogView>().isNotEmpty() }
        // Both single() calls fail unless exactly one sheet is shown, with exactly one WebView
        // inside it.
        val page = activity.shown<ProfileLeafPageDialogView>().single().shown<WebView>().single()
        // Robolectric's WebView shadow records the URL of the last load call, so this checks the
        // address requested, not a rendered page.
        assertEquals("http://127.0.0.1/companylist/us/oh/columbus/pats-plumbing-4242", shadowOf(page).lastLoadedUrl)
    }
}
