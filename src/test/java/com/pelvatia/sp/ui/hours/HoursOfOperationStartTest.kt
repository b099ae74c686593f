/*
 * Drives the Hours screen from profile details under Robolectric. It waits for the held hours to
 * render, then changes Monday's closing time through the time dialog's TimePicker. Finally it
 * saves and inspects the PUT body the backend recorded. Every read of views or recorded requests
 * waits first with idleUntil, because loading, the dialog and the save all finish asynchronously.
 */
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
import com.pelvatia.sp.ui.dialog.time.TimeSelectorDialogView
import android.widget.TimePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Profile details' Hours shows the business's hours; Monday's closing time is picked in the time dialog, shown and saved through the mobile API. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class HoursOfOperationStartTest {

    @Test
    fun hoursShowAndSaveTheBusinessHours() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openProfileDetails(app)

        activity.tap(R.id.hours_button)

        // Waits for both times to be on screen, not just for the view to exist, so the hours have
        // loaded before Monday's button is tapped.
        idleUntil("the hours") { activity.shown<HoursOfOperationView>().isNotEmpty() && "8:00 AM" in activity.texts() && "5:00 PM" in activity.texts() }

        // Monday's closing time: the dialog opens at the held 17:00; the user turns it to 18:30 and confirms
        activity.tap(R.id.monday_close_button)
        idleUntil("the time dialog") { activity.shown<TimeSelectorDialogView>().any { it.isShown } }
        // single with isShown fails the test if no picker, or more than one, is visible.
        val picker = activity.shown<TimePicker>().single { it.isShown }
        // 17 is the 24-hour form of the 5:00 PM shown for Monday's close.
        assertEquals(17, picker.currentHour)
        assertEquals(0, picker.currentMinute)
        picker.currentHour = 18
        picker.currentMinute = 30
        activity.tap(R.id.time_picker_okay)
        // Both conditions are needed: the dialog has closed, and the button now shows the picked
        // time in 12-hour form, 18:30 becoming 6:30 PM.
        idleUntil("the picked time") { activity.shown<TimeSelectorDialogView>().none { it.isShown } && "6:30 PM" in activity.texts() }
        // Local helper that reads the text of the one visible TextView with the given id; it fails
        // if that id is visible zero or several times.
        fun button(id: Int) = activity.shown<android.widget.TextView>().single { it.id == id && it.isShown }.text.toString()
        // Only the close time was edited, so the opening time must come back unchanged.
        assertEquals("8:00 AM", button(R.id.monday_open_button))
        assertEquals("6:30 PM", button(R.id.monday_close_button))

        activity.tap(R.id.hours_of_op_toolbar_save_button)
        idleUntil("the hours saved") { SpTestApp.backend.received.any { it.method == "PUT" && it.path.endsWith("/service_providers/4242") } }
        // last takes the newest matching PUT in case saving sent more than one.
        val sent = SpTestApp.backend.received.last { it.method == "PUT" && it.path.endsWith("/service_providers/4242") }.body
        // The body is passed as the assertion message, so a failure prints the whole request.
        assertTrue(sent, "\"alwaysOpen\":false" in sent && "\"byAppointment\":true" in sent)
        // The body carries 24-hour "HH:mm" times. The substring match holds only if the JSON is
        // serialized with this key order and no spaces.
        assertTrue(sent, "\"monday\":{\"closed\":false,\"from\":\"08:00\",\"to\":\"18:30\"}" in sent)
        // Only the prefix is matched, so Sunday's from and to values are not checked.
        assertTrue(sent, "\"sunday\":{\"closed\":true" in sent)
    }
}
