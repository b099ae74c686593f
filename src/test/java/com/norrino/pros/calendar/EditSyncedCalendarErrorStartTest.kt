/*
 * Signs pro 48 in with only its account stubbed, so the backend has nothing to return for its
 * calendars. It then builds the edit page straight from hand-made synced calendar and provider
 * models rather than by navigating. It polls until an alert carrying the additional-calendars
 * error message is showing, confirms it, and checks that no loading dialog fragment is left on the
 * page.
 */
package com.norrino.pros.calendar

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.dialogs.ProgressDialogSupport
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar.EditSyncedCalendarActivity
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.CalendarSettings
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.calendar.webservice.SyncedCalendarSettings
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The synced calendar's edit when its calendars can't be read (a JVM of its own: the managers are app-wide singletons). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class EditSyncedCalendarErrorStartTest {

    @Test
    fun aPlainEditWhoseCalendarsFailToLoadIsLeftFreeOnceTheErrorIsConfirmed() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/48", """{"entityId":48,"entityHash":"h48","companyName":"Acme Roofing","hasSetPassword":true}""")
        app.spInfoManager.onLogIn("pro48@example.com", 48, "h48")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Waiting for routing to start its next activity lets the signed-in start finish before
        // the edit page is built.
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The synced Google calendar edited (no sync being finished) while its calendars cannot be read
        val synced = SyncedCalendarApiModel(1, 48, "Y", "Registration Complete", SyncedCalendarSettings("pro48@gmail.com"))
        val google = CalendarApiModel(1, "Google Calendar", "", true, false, 1, "", "Google Calendar", CalendarSettings())
        val editor = Robolectric.buildActivity(EditSyncedCalendarActivity::class.java, EditSyncedCalendarActivity.createIntent(app, synced, google)).setup().get()
        var failed: AlertDialog? = null
        // as? makes any other kind of latest dialog, or none, simply fail the check. The dialog
        // must be showing with exactly the string resource's message, and it is kept in failed.
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == app.getString(R.string.error_getting_additional_calendars)
        }?.also { failed = it } != null }

        // OK on the error: nothing is sent, so no loading dialog is left over the page
        failed!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main-thread work the OK click posted before the fragments are inspected.
        ShadowLooper.idleMainLooper()
        // Any ProgressDialogSupport fragment still attached to the page fails the test.
        assertTrue(editor.supportFragmentManager.fragments.none { it is ProgressDialogSupport })
    }
}
