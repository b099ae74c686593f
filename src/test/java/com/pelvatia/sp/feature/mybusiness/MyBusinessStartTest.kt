/*
 * Opens the My Business tab in the signed-in app and checks the navigation, the stored response
 * and the rendered text. The wait keys on the review count text, and the remaining state is then
 * read straight from the store.
 */
package com.pelvatia.sp.feature.mybusiness

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessScreen
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import com.pelvatia.sp.tapTab
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The My Business tab shows the business that the backend stand-in holds, its rating and review count. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class MyBusinessStartTest {

    @Test
    fun theMyBusinessTabShowsTheBusiness() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusiness()
        val activity = launch(app)

        activity.tapTab(R.id.bottom_nav_my_business)

        // The text "(12)" is the review count in parentheses, so waiting on it means the business
        // data has reached the screen before the assertions run.
        idleUntil("the business's reviews") { "(12)" in activity.texts() }
        // The top of the root navigation stack must be the My Business screen, not just the
        // selected tab.
        assertEquals(MyBusinessScreen, app.store.currentState().rootNavigation.top.key)
        assertEquals("Pat's Plumbing", app.store.currentState().myBusinessScreenState.response?.name)
        // This checks the rendered text, not only the store, for both the name and the rating 4.5.
        assert("Pat's Plumbing" in activity.texts() && "4.5" in activity.texts())
    }
}
