/*
 * Opens My Business, taps Service areas and checks that the store holds the business's two zip
 * codes. It then taps Save and waits for two things: the backend receiving a POST to business
 * 4242's service areas, and the saved message showing. Finally it reads the backend's stored body,
 * which must list the same zips in the same order.
 */
package com.pelvatia.sp.ui.serviceareamgmt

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

/** My Business's Service areas shows the business's zip codes and saves them back. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class ServiceAreaStartTest {

    @Test
    fun serviceAreasListTheZipsAndSaveThem() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openMyBusiness(app)

        activity.tap(R.id.service_areas_button)

        idleUntil("the service area") { activity.shown<ServiceAreaMgmtView>().isNotEmpty() }
        // The list is compared as a whole, so the order of the zips matters as well as which ones
        // are present.
        assertEquals(listOf("43215", "43201"), app.store.currentState().serviceAreaMgmtState.serviceAreaPostalCodes)
        // Save is found by its visible text and clicked directly.
        activity.shown<android.widget.TextView>().first { it.text.toString() == "Save" }.performClick()

        // Matches on the method and on how the path ends, so the request must target business
        // 4242.
        idleUntil("the service area saved") { SpTestApp.backend.received.any { it.method == "POST" && it.path.endsWith("/4242/service_areas") } }
        idleUntil("the saved message") { activity.texts().any { it == app.getString(R.string.sam_saved_changes) } }
        assertEquals("""{"postalCodes":["43215","43201"]}""", SpTestApp.backend.get("/gateway/office-home/v1/service_providers/4242/service_areas").toString())
    }
}
