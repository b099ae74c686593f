package com.norrino.pros.opportunityleads

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.dialogs.ConsumerNotTextableDialog
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An accepted opportunity lead whose customer has no mobile number: texting offers email instead, which opens an email to the customer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ConsumerNotTextableStartTest {

    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    @Test
    fun textingACustomerWithoutAMobileNumberOffersAnEmailToThem() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987", """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada",
            "consumerLastName":"Lovelace","consumerEmailAddress":"ada@example.com","consumerPhone":"5551234","taskDescription":"Repair a roof","leadFee":25.5,"status":2}""")
        // As the opportunity lead screen opens it once the lead is accepted
        val activity = Robolectric.buildActivity(OpportunityLeadAcceptActivity::class.java,
            OpportunityLeadAcceptActivity.createOppLeadAcceptedIntent(987, app, false)).setup().get()
        untilTrue { activity.findViewById<TextView>(R.id.task_description)?.text == "Repair a roof" }

        activity.requireViewById<View>(R.id.text_button).performClick()
        untilTrue { activity.supportFragmentManager.findFragmentByTag(ConsumerNotTextableDialog.FRAGMENT_TAG) != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag(ConsumerNotTextableDialog.FRAGMENT_TAG) as ConsumerNotTextableDialog).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        untilTrue { shadowOf(activity).peekNextStartedActivity() != null }
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(EmailTemplateChooserActivity::class.java.name, email.component?.className)
        // The email chooser's "open in your email app" writes to the customer
        val chooser = Robolectric.buildActivity(EmailTemplateChooserActivity::class.java, email).setup().get()
        val row = { chooser.findViewById<ViewGroup>(R.id.email_template_rv)?.let { list -> (0 until list.childCount).map(list::getChildAt) }
            ?.firstOrNull { item -> item.views().any { (it as? TextView)?.text == "Open in your email app" } } }
        untilTrue { row() != null }
        row()!!.performClick()
        untilTrue { shadowOf(chooser).peekNextStartedActivity() != null }
        val mail = shadowOf(chooser).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:ada@example.com", mail.dataString)
    }
}
