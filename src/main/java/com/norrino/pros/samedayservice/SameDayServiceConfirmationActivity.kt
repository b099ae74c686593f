/*
 * Shows the confirmation screen for a same-day service lead, filling its text views from the lead
 * passed in the launch intent and wiring its buttons to add-to-calendar, lead details, text or
 * message, call and close actions. onCreate reads the lead and drive time from the extras that
 * createIntent writes before any view is filled, so the screen should be started through
 * createIntent. A no-show prevention dialog appears on each creation until its don't-show-again
 * box is ticked, and two flags in the "userData" shared preferences track whether it was seen once
 * and whether to stop showing it. Calls go through the phone provider and, when call tracking is
 * not active for the lead, also add a history record to the lead.
 */
package com.norrino.pros.samedayservice

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.activities.ProsBaseActivity
import com.norrino.pros.calendar.LeadAddToCalendarEventCreator
import com.norrino.pros.data.PhoneNumber
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivitySameDayServiceConfirmationBinding
import com.norrino.pros.databinding.ViewSdsNoShowPreventionBinding
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.DefaultDateUtility
import com.norrino.pros.utilities.LeadCaller
import com.norrino.sharedcomponents.DefaultPhoneProvider
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import kotlin.LazyThreadSafetyMode.NONE
import org.joda.time.DateTime
import timber.log.Timber

class SameDayServiceConfirmationActivity : ProsBaseActivity() {
    private lateinit var confirmedLead: SpLead
    private lateinit var date: String
    private lateinit var homeownerName: String
    private lateinit var location: String
    private lateinit var taskName: String

    /**
     * Bound lazily to the first child of the content frame, so it must first be read only after
     * the layout from getContentViewLayoutId is in place. NONE skips synchronization, which holds
     * because it is only touched on the main thread here.
     */
    private val binding: ActivitySameDayServiceConfirmationBinding by lazy(NONE) {
        ActivitySameDayServiceConfirmationBinding.bind(
                findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
    }

    /**
     * -1 stands for no drive time; onCreate then hides both the drive time text and its icon.
     */
    private var driveTimeMinutes: Int = -1
    /**
     * Built during field initialization with this activity, before onCreate runs; the lead caller
     * and callNumber share this same provider.
     */
    private val phoneProvider = DefaultPhoneProvider(this)

    /**
     * Fetched once per activity instance; callNumber asks it whether call tracking is active to
     * decide if a history record is written.
     */
    private val leadCaller: LeadCaller = ManagerFactory.getInstance().getLeadCaller(phoneProvider)

    override fun getContentViewLayoutId(): Int = R.layout.activity_same_day_service_confirmation

    companion object {
        private const val CONFIRMED_LEAD_KEY = "CONFIRMED_LEAD_KEY"
        private const val DRIVE_TIME_MINUTES_KEY = "DRIVE_TIME_MINUTES_KEY"
        private const val KEY_FLAG_DONT_SHOW_PREVENTION_DIALOG_AGAIN = "dontShowPreventionDialogAgain"
        private const val KEY_FLAG_HAS_SEEN_PREVENTION_DIALOG_ONCE = "hasSeenDialogOnce"
        private val LEAD_FEE_FORMAT = DecimalFormat("#0.00")

        /**
         * A null drive time is stored as a null extra, which getIntExtra reads back as the default
         * -1, so a null hides the drive time row.
         */
        fun createIntent(context: Context, confirmedLead: SpLead, driveTimeMinutes: Int?): Intent {
            val intent = Intent(context, SameDayServiceConfirmationActivity::class.java)
            intent.putExtra(CONFIRMED_LEAD_KEY, confirmedLead)
            intent.putExtra(DRIVE_TIME_MINUTES_KEY, driveTimeMinutes)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ManagerFactory.getInstance().eventLogger.onPageView("SDS Confirmed Appt")
        // The cast throws if the extra is missing or is not an SpLead.
        confirmedLead = intent.getSerializableExtra(CONFIRMED_LEAD_KEY) as SpLead
        driveTimeMinutes = intent.getIntExtra(DRIVE_TIME_MINUTES_KEY, -1)

        // Builds "city, state postal code"; a null part is printed as the text "null".
        location = "${confirmedLead.consumerCity}, ${confirmedLead.consumerState} ${confirmedLead.consumerPostalCode}"
        val defaultDateUtility = DefaultDateUtility(this)
        // The lead must have a current appointment, or the !! throws; the time is formatted
        // relative to the current moment.
        date = defaultDateUtility.getPrettyAppointmentTimeString(DateTime(confirmedLead.currentAppointment!!.eventStartDate), DateTime(), "@", true, true)
        homeownerName = "${confirmedLead.consumerFirstName} ${confirmedLead.consumerLastName}"
        taskName = confirmedLead.taskDescription ?: ""

        binding.notifiedTextView.text = getString(R.string.consumer_notify_label, homeownerName)
        // The fee is prefixed with a dollar sign and always shows two decimals, so a fee of 25
        // displays as "$25.00".
        binding.leadStatusTextView.text = getString(R.string.you_have_been_charged_for_this_lead, "$${LEAD_FEE_FORMAT.format(confirmedLead.leadFee)}")
        binding.taskTextView.text = taskName
        binding.srLocationTextView.text = location
        binding.dateTextView.text = date
        if (driveTimeMinutes != -1) {
            binding.driveTimeTextView.text = getString(R.string.sds_confirm_drive_time, driveTimeMinutes)
        } else {
            binding.driveTimeTextView.visibility = View.GONE
            binding.driveTimeImageView.visibility = View.GONE
        }
        binding.addToCalendarButtonTextView.setOnClickListener { addToCalendar(confirmedLead) }
        binding.viewLeadDetailsButtonTextView.setOnClickListener { onViewLeadDetailsButtonClick() }
        // Only the label changes here; onTextOrMessageButtonClick reads the same flag again at
        // click time to pick the messaging or SMS path.
        if (SpInfoManager.getInstance().showTwilioMessaging) {
            binding.textOrMessageButtonTextView.setText(R.string.message_button)
        }
        binding.textOrMessageButtonTextView.setOnClickListener { onTextOrMessageButtonClick() }
        binding.callButtonTextView.setOnClickListener { onCallButtonButtonClick() }
        binding.closeButtonImageView.setOnClickListener { finish() }
        val sharedPrefs: SharedPreferences = getSharedPreferences("userData", Context.MODE_PRIVATE)
        // Checked on every creation, so the dialog comes back after each recreation until the
        // don't-show-again flag is stored.
        if (!sharedPrefs.getBoolean(KEY_FLAG_DONT_SHOW_PREVENTION_DIALOG_AGAIN, false)) {
            showPreventionDialog()
        }
    }

    private fun showPreventionDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bindingPreventionView = ViewSdsNoShowPreventionBinding.inflate(layoutInflater)
        dialog.setContentView(bindingPreventionView.root)
        val sharedPreferences = getSharedPreferences("userData", Context.MODE_PRIVATE)
        // On the first showing the checkbox is hidden, so opting out is only possible from the
        // second showing on. The seen-once flag is then stored with apply(), which writes
        // asynchronously, and each branch logs a different event name.
        if (!sharedPreferences.getBoolean(KEY_FLAG_HAS_SEEN_PREVENTION_DIALOG_ONCE, false)) {
            ManagerFactory.getInstance().eventLogger.event("SDS Confirmed Appt: No Show Overlay")
            bindingPreventionView.checkboxDontShowMessageAgain.visibility = View.GONE
            val editor = sharedPreferences.edit()
            editor.putBoolean(KEY_FLAG_HAS_SEEN_PREVENTION_DIALOG_ONCE, true)
            editor.apply()
        } else {
            ManagerFactory.getInstance().eventLogger.event("SDS Confirmed Appt: No Show Overlay with DSA")
        }
        val ss = SpannableStringBuilder(bindingPreventionView.reminderText.text)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Bolds the first nine characters of the reminder text; setSpan throws if that text is
        // shorter than nine characters.
        ss.setSpan(boldSpan, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bindingPreventionView.reminderText.text = ss
        val okButton: Button = bindingPreventionView.okButton
        val xButton: FrameLayout = bindingPreventionView.closeButton
        okButton.setOnClickListener { dismissPreventionDialog(dialog) }
        xButton.setOnClickListener { dismissPreventionDialog(dialog) }
        // The decor background is made fully transparent and the window is stretched to fill the
        // screen in both directions.
        val window = dialog.window!!
        val background = window.decorView.background
        background.alpha = 0
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.show()
        // The copied attributes with the full-screen size are assigned after show(), replacing
        // those the shown window uses.
        dialog.window!!.attributes = layoutParams
    }

    /**
     * Shared by the OK and close buttons. The checkbox is found by id in the dialog's views; only
     * a ticked box stores the flag that stops onCreate from showing the dialog again.
     */
    private fun dismissPreventionDialog(dialog: Dialog) {
        val sharedPreferences = getSharedPreferences("userData", Context.MODE_PRIVATE)
        val checkboxDontShowMessageAgain = dialog.findViewById<CheckBox>(R.id.checkbox_dont_show_message_again)
        if (checkboxDontShowMessageAgain.isChecked) {
            ManagerFactory.getInstance().eventLogger.event("SDS Confirmed Appt: No Show Overlay with DSA - Don't Show Again")
            val editor = sharedPreferences.edit()
            editor.putBoolean(KEY_FLAG_DONT_SHOW_PREVENTION_DIALOG_AGAIN, true)
            editor.apply()
        }
        dialog.dismiss()
    }

    /**
     * This screen finishes before the details screen starts. FLAG_ACTIVITY_CLEAR_TOP makes an
     * existing LeadDetailsActivity2 in the task come to the top with the activities above it
     * closed, instead of stacking a second copy.
     */
    private fun onViewLeadDetailsButtonClick() {
        ManagerFactory.getInstance().eventLogger.event("SDS View Lead")
        finish()
        val launchIntent = LeadDetailsActivity2.createIntent(this, confirmedLead.leadId)
        launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(launchIntent)
    }

    /**
     * When the creator reports that the lead cannot be added, its failure dialog is shown in place
     * of starting the calendar intent.
     */
    private fun addToCalendar(mLead: SpLead) {
        ManagerFactory.getInstance().eventLogger.event("SDS Add to Calendar")
        val addCalendarEventCreator = LeadAddToCalendarEventCreator(ManagerFactory.getInstance().leadDetailsManager, ManagerFactory.getInstance().app)
        if (addCalendarEventCreator.canAddToCalendar(mLead)) {
            startActivity(addCalendarEventCreator.createAddToCalendarIntent(mLead))
        } else {
            addCalendarEventCreator.showFailedToAddToCalendarDialog(this)
        }
    }

    /**
     * The messaging path returns early. The SMS path needs a non-empty unformatted mobile number,
     * and resolveActivity confirms an app can handle the sms: URI before starting it, otherwise an
     * error dialog is shown.
     */
    private fun onTextOrMessageButtonClick() {
        ManagerFactory.getInstance().eventLogger.event(if (SpInfoManager.getInstance().showTwilioMessaging) "SDS Confirmed Appt: Message" else "SDS Confirmed Appt: Text")
        if (SpInfoManager.getInstance().showTwilioMessaging) {
            startActivity(ProMessageThreadActivity.createChatIntent(this, confirmedLead))
            return
        }
        if (!StringUtils.isEmpty(confirmedLead.unformattedConsumerMobileNumber)) {
            val sendIntent = Intent(Intent.ACTION_VIEW)
            sendIntent.data = Uri.parse("sms:${confirmedLead.unformattedConsumerMobileNumber}")
            if (sendIntent.resolveActivity(packageManager) != null) {
                startActivityForResult(sendIntent, 3000)
            } else {
                showErrorDialog(R.string.no_text_app_error)
            }
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.texting_not_available_title)
            builder.setMessage(R.string.texting_not_available_message)
            builder.setNeutralButton(R.string.close) { dialogInterface, _ -> dialogInterface.dismiss() }
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * With several numbers a chooser lists entries as "type: number" and the tapped index selects
     * the number. A single number is called directly, and none shows a toast.
     */
    private fun onCallButtonButtonClick() {
        ManagerFactory.getInstance().eventLogger.event("SDS Confirmed Appt: Call")
        val leadDetailsManager = LeadDetailsManager.getInstance()
        val phoneNumbers = leadDetailsManager.getConsumerPhoneNumbers(confirmedLead)
        if (phoneNumbers.size > 1) {
            val builder = android.app.AlertDialog.Builder(this)
            builder.setTitle(R.string.lead_details_call_dialog_title)
            val items = arrayOfNulls<CharSequence>(phoneNumbers.size)
            var i = 0
            for (number in phoneNumbers) {
                items[i++] = number.type + ": " + number.number
            }
            builder.setItems(items) { dialog, which ->
                try {
                    dialog.dismiss()
                    callNumber(phoneNumbers[which])
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e, "Call failed")
                }
            }
            builder.create().show()
        } else if (phoneNumbers.isEmpty()) {
            Toast.makeText(this, "Lead has no phone number - you can try to refresh the lead for a phone number", Toast.LENGTH_LONG).show()
        } else {
            callNumber(phoneNumbers[0])
        }
    }

    /**
     * Logs the call with the pro's entity id and the number type, then starts the call through the
     * shared phone provider.
     */
    private fun callNumber(number: PhoneNumber) {
        ManagerFactory.getInstance().eventLogger.event("Called", "entityId", SpInfoManager.getInstance().requireSpInfo().entityId, "input", number.type)
        phoneProvider.startCall(number.number)
        // A history record is written only when call tracking is not active for this lead. It runs
        // on the io scheduler, errors are dropped by onErrorComplete, and the subscription is not
        // kept, so it cannot be cancelled from here.
        if (!leadCaller.isCallTrackingActive(confirmedLead)) {
            // Record the call in the lead's history
            val leadDetailsManager = LeadDetailsManager.getInstance()
            leadDetailsManager.createHistoryRecord(confirmedLead, "You called the homeowner", "You called the homeowner")
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe()
        }
    }
}
