/*
 * Writes the Split flag into cache/localhost/splits.properties before sign-in, then waits until
 * ShadowLocalhostSplit's factory has a ready client. It walks from an accepted opportunity lead,
 * through ConsumerNotTextableDialog's positive button, to EmailTemplateChooserActivity. Picking
 * the Running late row opens the template sheet, with the body cut before its sign-off sentence.
 * The text is appended and sent after the button's two-second guard. ProMessageThreadActivity must
 * then start with the edited text and the template-dialog flag set.
 */
package com.norrino.pros.messaging

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.dialogs.ConsumerNotTextableDialog
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserActivity
import com.norrino.pros.messaging.template.view.TemplateMessageBottomSheetDialog
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.opportunityleads.OpportunityLeadAcceptActivity
import com.norrino.pros.untilTrue
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the email templates sent to the message thread (its Split flag on), a template that the pro picks opens
 * the template message sheet, its body without the email signature; sending opens the lead's chat with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class])
class TemplateMessageStartTest {

    /**
     * Flattens a view and all its descendants, the view first and hidden ones included, so a row
     * can be matched by any TextView inside it.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    @Test
    fun aPickedTemplateIsSentAsAMessage() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // One flag and its treatment per line, written before sign-in.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties")
            .writeText("pro_leads_email_templates_to_message_thread on\n")
        StartBackend.server.put("/resource/serviceprovider/52", """{"entityId":52,"entityHash":"h52","companyName":"Acme Paving","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/resource/customercomm/52/availableCustomerCommunicationTemplates", """{"customerCommunicationTemplate":[
            {"templateId":11,"title":"Running late","enabled":true,"message":{"subject":"Running late",
             "body":"Hi Ada, I am running 15 minutes late. This e-mail has been sent to you from Acme Paving on behalf of Bob."}}]}""")
        app.spInfoManager.onLogIn("pro52@example.com", 52, "h52")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // The lead is put only after the split client is ready.
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true }
        StartBackend.server.put("/resource/proandroid/sp-lead/52/lead/988", """{"leadId":988,"serviceRequestId":5502,"spId":52,"consumerFirstName":"Ada",
            "consumerLastName":"Lovelace","consumerEmailAddress":"ada@example.com","consumerPhone":"5551234","taskDescription":"Pave a drive","leadFee":25.5,"status":2}""")
        // The accepted opportunity lead offers an email to a customer who can't be texted
        val activity = Robolectric.buildActivity(OpportunityLeadAcceptActivity::class.java,
            OpportunityLeadAcceptActivity.createOppLeadAcceptedIntent(988, app, false)).setup().get()
        // The task text shows once the lead put just above for sp-lead/52/lead/988 has loaded.
        untilTrue { activity.findViewById<TextView>(R.id.task_description)?.text == "Pave a drive" }
        // Text on this lead must bring up ConsumerNotTextableDialog; its positive button leads to
        // email.
        activity.requireViewById<View>(R.id.text_button).performClick()
        untilTrue { activity.supportFragmentManager.findFragmentByTag(ConsumerNotTextableDialog.FRAGMENT_TAG) != null }
        ((activity.supportFragmentManager.findFragmentByTag(ConsumerNotTextableDialog.FRAGMENT_TAG) as ConsumerNotTextableDialog).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Peeks first, then consumes the intent, so it can be replayed below.
        untilTrue { shadowOf(activity).peekNextStartedActivity() != null }
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(EmailTemplateChooserActivity::class.java.name, email.component?.className)

        // The started intent is replayed as the chooser's own launch intent, because Robolectric
        // records the start but does not start the activity.
        val chooser = Robolectric.buildActivity(EmailTemplateChooserActivity::class.java, email).setup().get()
        // Re-scans the list's current children on each call, since rows appear later. It returns
        // the first row whose subtree has a TextView reading Running late.
        val row = { chooser.findViewById<ViewGroup>(R.id.email_template_rv)?.let { list -> (0 until list.childCount).map(list::getChildAt) }
            ?.firstOrNull { item -> item.views().any { (it as? TextView)?.text == "Running late" } } }
        untilTrue { row() != null }
        row()!!.performClick()

        val sheet = { chooser.supportFragmentManager.findFragmentByTag(TemplateMessageBottomSheetDialog.TAG) as DialogFragment? }
        val text = { sheet()?.dialog?.findViewById<EditText>(R.id.message_edit_text)?.text?.toString() }
        // The expected text is the template body up to, and without, its last sentence about the
        // e-mail being sent on someone's behalf.
        untilTrue { text() == "Hi Ada, I am running 15 minutes late." }
        assertEquals("Hi Ada, I am running 15 minutes late.", text())
        // The pro adds to the message: the cursor stays after what was typed
        val edit = sheet()!!.dialog!!.findViewById<EditText>(R.id.message_edit_text)
        // The cursor is placed at the end before appending. The later check that it is still at
        // the end then shows the sheet didn't move it when the text changed.
        edit.setSelection(edit.length())
        edit.text.append(" Sorry!")
        // Idling lets text-change handling run before the text and selection are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hi Ada, I am running 15 minutes late. Sorry!", text())
        assertEquals(edit.length(), edit.selectionStart)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the send button takes no taps in its first two seconds
        sheet()!!.dialog!!.findViewById<View>(R.id.send_message_button).performClick()

        // The send must start the chat from the chooser, not from the sheet.
        untilTrue { shadowOf(chooser).peekNextStartedActivity() != null }
        val chat = shadowOf(chooser).nextStartedActivity
        assertEquals(ProMessageThreadActivity::class.java.name, chat.component?.className)
        assertEquals("Hi Ada, I am running 15 minutes late. Sorry!", chat.getStringExtra(ProMessageThreadActivity.MESSAGE_EXTRA))
        // Defaults to false, so the assert fails if the extra is missing.
        assertTrue(chat.getBooleanExtra("IS_FROM_TEMPLATE_DIALOG", false))
    }
}
