/*
 * Shows the confirmation screen after an appointment is booked and acts as the passive view for
 * AppointmentConfirmedPresenter. Every button click is forwarded to the presenter, which calls
 * back through the AppointmentConfirmedView methods to fill in text, open dialogs or navigate. The
 * lead, appointment and calendar-sync flag travel in the intent from createIntent and are read
 * once in createPresenter. Two phone providers share one return callback, so finishing a call
 * started from either one ends in presenter.onReturnFromPhoneCall.
 */
package com.norrino.pros.leaddetails.views.appointmentconfirmation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.calendar.LeadAddToCalendarEventCreator
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.PhoneNumber
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityAppointmentConfirmedBinding
import com.norrino.pros.dialogs.ConsumerNotTextableDialog
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leaddetails.views.appointmentconfirmation.mvp.AppointmentConfirmedPresenter
import com.norrino.pros.leaddetails.views.appointmentconfirmation.mvp.AppointmentConfirmedView
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.SaveProPhoneNumberDialog
import com.norrino.pros.utilities.SelectPhoneNumberDialog
import com.norrino.sharedcomponents.DefaultPhoneProvider
import com.norrino.sharedcomponents.PhoneCallLog
import kotlin.LazyThreadSafetyMode

/**
 * Holds no screen state of its own; the presenter decides what to show, and these overrides only
 * bind views, start intents or show dialogs.
 */
class AppointmentConfirmedActivity :
    ProsBasePresenterActivity<AppointmentConfirmedView, AppointmentConfirmedPresenter>(),
    AppointmentConfirmedView {

    /**
     * The keys are private, so createIntent is the only way to build an intent that
     * createPresenter can read.
     */
    companion object {
        private const val EXTRA_APPOINTMENT = "EXTRA_APPOINTMENT"
        private const val EXTRA_LEAD = "EXTRA_LEAD"
        private const val EXTRA_CALENDAR_SYNCED = "EXTRA_CALENDAR_SYNCED"

        @JvmStatic
        fun createIntent(context: Context, appointment: Appointment, lead: SpLead, isCalendarSynced: Boolean): Intent =
            Intent(context, AppointmentConfirmedActivity::class.java)
                .putExtra(EXTRA_APPOINTMENT, appointment)
                .putExtra(EXTRA_LEAD, lead)
                .putExtra(EXTRA_CALENDAR_SYNCED, isCalendarSynced)
    }

    /**
     * Binds the first child of the content frame, so it resolves only once the layout is inflated;
     * it is first read in onCreate after super.onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAppointmentConfirmedBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    // phone call requirements
    private val phoneProvider = DefaultPhoneProvider(
        this,
        onPhoneCallReturned = { presenter.onReturnFromPhoneCall() }
    )
    /**
     * This caller is bound to the field phoneProvider and is the one passed to the presenter.
     */
    private val leadCaller = ManagerFactory.Util.getInstance().getLeadCaller(phoneProvider)

    /**
     * canCall is worked out once, on first show, and later shows reuse that same dialog instance.
     */
    private val pleaseCallDialog: PleaseCallDialog by lazy {
        PleaseCallDialog.newInstance(canCall = phoneProvider.canDial(phoneNumber = ""))
            .setOnCallClickedListener(onCallClickedListener = { presenter.onCallClicked() })
    }

    /**
     * The dialog offers email as the fallback, which goes back to the presenter instead of
     * straight to the email screen.
     */
    private val textingUnavailableDialog: ConsumerNotTextableDialog by lazy {
        val email = { presenter.onEmailClicked() }
        ConsumerNotTextableDialog.newInstance(email)
    }

    /**
     * The qualified super picks the default implementation from AppointmentConfirmedView rather
     * than one inherited from the base activity.
     */
    override fun onCallEnded(log: PhoneCallLog) {
        super<AppointmentConfirmedView>.onCallEnded(log)
    }

    override fun onCallStarted() {
        super<AppointmentConfirmedView>.onCallStarted()
    }

    /**
     * The casts throw if the intent lacks these extras, and a missing calendar flag is read as
     * false.
     */
    override fun createPresenter(intent: Intent): AppointmentConfirmedPresenter {
        val lead = intent.getSerializableExtra(EXTRA_LEAD) as SpLead
        val appointment = intent.getSerializableExtra(EXTRA_APPOINTMENT) as Appointment
        val isCalendarSynced = intent.getBooleanExtra(EXTRA_CALENDAR_SYNCED, false)
        // The presenter's phone provider is ApptConfirmedPhoneProvider, which adds a lead history
        // record when a call launches and reuses phoneProvider's return callback.
        return PresenterFactory.getInstance()
            .getAppointmentConfirmedPresenter(
                context = this,
                lead = lead,
                appt = appointment,
                isCalendarSynced = isCalendarSynced,
                phoneProvider = ApptConfirmedPhoneProvider(
                    schedulerProvider = DefaultSchedulerProvider(),
                    lead = lead,
                    leadDetailsManager = ManagerFactory.Util.getInstance().leadDetailsManager,
                    leadCaller = ManagerFactory.Util.getInstance().getLeadCaller(phoneProvider),
                    activity = this,
                    phoneReturnedCallback = phoneProvider.onPhoneCallReturned),
                leadCaller = leadCaller
            )
    }

    override fun createView(): AppointmentConfirmedView {
        return this
    }

    /**
     * Both the app's home id and the platform's up id close the screen without asking the
     * presenter.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.home || item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_appointment_confirmed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The call button and the please-call dialog both lead to presenter.onCallClicked, so
        // every call attempt follows one path.
        binding.apptConfirmedCloseButton.setOnClickListener { presenter.onCloseClicked() }
        binding.apptConfirmedAddToCalendarButton.setOnClickListener { presenter.onAddToCalendarClicked() }
        binding.apptConfirmedLeadDetailsButton.setOnClickListener { presenter.onViewLeadDetailsClicked() }
        binding.apptConfirmedTextOrMessageButton.setOnClickListener { presenter.onTextOrMessageClicked() }
        binding.apptConfirmedCallButton.setOnClickListener { presenter.onCallClicked() }
    }

    /**
     * The name line shows first and last name, while the message string is formatted with the
     * first name only.
     */
    override fun setConsumerName(firstName: String, lastName: String) {
        val name = "$firstName $lastName"
        binding.apptConfirmedConsumerName.text = name
        binding.apptConfirmedMessage.text = getString(R.string.appt_confirmed_message_formatstr, firstName)
    }

    override fun setTaskDescription(description: String) {
        binding.apptConfirmedDescription.text = description
    }

    override fun setAppointmentLocation(location: String) {
        binding.apptConfirmedLocation.text = location
    }

    override fun setAppointmentDate(date: String) {
        binding.apptConfirmedDate.text = date
    }

    override fun showAddToCalendar(show: Boolean) {
        binding.apptConfirmedAddToCalendarButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * If the creator rejects the lead, a failure dialog is shown and no intent is started.
     */
    override fun addAppointmentToCalendar(lead: SpLead, eventCreator: LeadAddToCalendarEventCreator) {
        if (eventCreator.canAddToCalendar(lead)) {
            startActivity(eventCreator.createAddToCalendarIntent(lead))
        } else {
            eventCreator.showFailedToAddToCalendarDialog(this)
        }
    }

    // Checks whether any app can handle an sms: intent
    @SuppressLint("QueryPermissionsNeeded")
    override fun canSms(): Boolean {
        // The probe uses a fixed URI, so the answer depends on the installed apps and not on the
        // lead's number.
        return Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("sms:5555550100"))
            .resolveActivity(packageManager) != null
    }

    override fun showMessaging(show: Boolean) {
        // true selects the in-app messaging label and false the plain text label; the button's
        // click handler is the same either way.
        binding.apptConfirmedTextOrMessageButton.text = if (show) {
            getString(R.string.appt_confirmed_message_button)
        } else {
            getString(R.string.appt_confirmed_text_button)
        }
    }

    override fun callIsRequested() {
        pleaseCallDialog.show(supportFragmentManager)
    }

    /**
     * CLEAR_TOP reuses a lead details screen already in the task and removes the screens above it,
     * and finish drops this screen as well.
     */
    override fun navigateToLeadDetails(lead: SpLead) {
        val intent = LeadDetailsActivity2.createIntent(this, lead.leadId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun navigateToChat(lead: SpLead) {
        startActivity(ProMessageThreadActivity.createChatIntent(this, lead))
    }

    override fun navigateToEmail(lead: SpLead) {
        startActivity(EmailTemplateChooserActivity.createIntent(this, lead))
    }

    /**
     * Any Throwable from starting the SMS app, such as no app handling the URI, becomes an error
     * dialog instead of a crash.
     */
    override fun tryToSms(phoneNumber: String){
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("sms:$phoneNumber"))
        try {
            startActivityForResult(intent, 3000)
        } catch (ex: Throwable) {
            showErrorDialog(R.string.no_text_app_error)
        }
    }

    override fun informTextingUnavailable() {
        textingUnavailableDialog.show(supportFragmentManager)
    }

    override fun dismiss() {
        finish()
    }

    /**
     * The dialog hands the number the user picks to onSelected, which leaves the next step to the
     * presenter.
     */
    override fun showConsumerNumberSelector(consumerPhoneNumbers: List<PhoneNumber>, onSelected: Function1<PhoneNumber, Unit>) {
        SelectPhoneNumberDialog.createDialog(this, consumerPhoneNumbers, onSelected).show()
    }

    override fun showNoConsumerNumbersError() {
        // The title is empty, so only the message is shown.
        showErrorDialog("", "Lead has no phone number - you can try to refresh the lead for a phone number", null)
    }

    /**
     * Maps the dialog's callback interface onto the presenter's two function arguments, so exactly
     * one of them runs per prompt.
     */
    override fun promptForProPhoneNumber(onSave: Function1<String, Unit>, onCancel: Function0<Unit>) {
        SaveProPhoneNumberDialog().show(this, object : SaveProPhoneNumberDialog.Callbacks {
            override fun onSaveClicked(proPhoneNumber: String) {
                onSave.invoke(proPhoneNumber)
            }
            override fun onCancelClicked() {
                onCancel.invoke()
            }
        })
    }
}
