package com.pelvatia.sp.ui.hours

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

/** Profile details' Hours shows the business's hours and saves them through the mobile API. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class HoursOfOperationStartTest {

    @Test
    fun hoursShowAndSaveTheBusinessHours() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openProfileDetails(app)

        activity.tap(R.id.hours_button)

        idleUntil("the hours") { activity.shown<HoursOfOperationView>().isNotEmpty() && "8:00 AM" in activity.texts() }
        activity.tap(R.id.hours_of_op_toolbar_save_button)
        idleUntil("the hours saved") { SpTestApp.backend.received.any { it.method == "PUT" && it.path.endsWith("/service_providers/4242") } }
        val sent = SpTestApp.backend.received.last { it.method == "PUT" && it.path.endsWith("/service_providers/4242") }.body
        assertTrue(sent, "08:00" in sent && "byAppointment" in sent)
    }
}
