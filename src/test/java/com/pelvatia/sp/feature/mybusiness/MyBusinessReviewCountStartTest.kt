/*
 * Launches the signed-in app with the office-home gateway answering an empty service provider
 * list, then opens the My Business tab. It waits for the store's review count error flag and then
 * checks that the loading flag was cleared as well.
 */
package com.pelvatia.sp.feature.mybusiness

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import com.pelvatia.sp.tapTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My Business for a business that office-home does not list: the review count ends in its error, not loading. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class MyBusinessReviewCountStartTest {

    @Test
    fun aBusinessTheGatewayDoesNotListEndsTheReviewCountInItsError() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusiness()
        // An empty serviceProviders array is the case under test, and it is registered before
        // launch so the first request gets it.
        SpTestApp.backend.put("/gateway/office-home/v4/service_provider", """{"serviceProviders": []}""")
        val activity = launch(app)

        activity.tapTab(R.id.bottom_nav_my_business)

        // This polls until the error flag is true, and the loading check comes after it because an
        // error flag alone does not show that loading ended.
        idleUntil("the review count's error") { app.store.currentState().myBusinessScreenState.reviewCountError }
        assertEquals(false, app.store.currentState().myBusinessScreenState.reviewCountLoading)
    }
}
