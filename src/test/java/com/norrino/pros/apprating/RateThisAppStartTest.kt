/*
 * Signs provider 47 in and runs the routing start. It then registers
 * RateThisAppActivityLifecycleCallbacks on the application, built from ManagerFactory's managers,
 * so every activity built afterwards passes through them. Confirming an appointment (building
 * AppointmentConfirmedActivity) and then opening PipelineActivity should show one rate dialog,
 * whose positive button opens the store. A second confirm-and-pipeline round must add no dialog.
 * Dialogs are picked out by their positive button text, because ShadowDialog lists every dialog
 * shown during the test.
 */
package com.norrino.pros.apprating

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.views.appointmentconfirmation.AppointmentConfirmedActivity
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.untilTrue
import com.norrino.pros.utilities.di.DefaultPreferenceProvider
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The older rate-this-app prompt, its callbacks registered on the app as the older app registered them (the running app's
 * prompt is the rating sheet): a confirmed appointment asks, on the pipeline, for a rating, and once rated this version
 * the next confirmed appointment asks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class RateThisAppStartTest {

    @Test
    fun aConfirmedAppointmentAsksOnThePipelineToRateTheAppOncePerVersion() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val factory = ManagerFactory.getInstance()
        // Registered only after the routing start, so the callbacks see the activities built below
        // but not that start.
        app.registerActivityLifecycleCallbacks(RateThisAppActivityLifecycleCallbacks(factory, app.spInfoManager,
            DefaultPreferenceProvider(factory.oldApplicationSharedPrefs), factory.eventLogger, factory.appPropertyManager))
        // Both dates are now, in the America/Chicago zone, and the lead id matches the SpLead
        // passed along with it.
        val appointment = Appointment().apply { leadId = 987; timezone = "America/Chicago"; eventStartDate = Date(); eventEndDate = Date() }
        // A lambda, so each call builds and sets up a new confirmation screen, giving the
        // callbacks a new confirmation each time.
        val confirm = { Robolectric.buildActivity(AppointmentConfirmedActivity::class.java,
            AppointmentConfirmedActivity.createIntent(app, appointment, SpLead().apply { leadId = 987 }, false)).setup() }
        // getShownDialogs keeps every dialog shown so far, so the count at the end also includes
        // the first, already answered prompt.
        val rateDialogs = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { "Rate the app" == it.getButton(DialogInterface.BUTTON_POSITIVE)?.text } }

        confirm()
        val pipeline = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()
        untilTrue { rateDialogs().isNotEmpty() }
        rateDialogs().single().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so the click's work, including the store start, has run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.norrino.pros", shadowOf(pipeline).nextStartedActivity.data.toString())

        confirm()
        Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup()
        // One dialog in total means the second pipeline added none, because the rating already
        // given for this version stops the prompt.
        assertEquals(1, rateDialogs().size)
    }
}
