/*
 * Runs the call flow for a lead. start stores the lead, view, disposables and schedulers. It then
 * shows a picker for several consumer numbers, calls the only number at once, or reports that
 * there are none. callLead chooses between posting click-to-call info for the number's extension
 * first and dialing at once. placeCall writes a history note when tracking is inactive, sends an
 * analytics event and dials. start must run before the other public calls, and each start replaces
 * the state left by the last one.
 */
package com.norrino.pros.utilities

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.data.PhoneNumber
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.isExtensionMapped
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.PhoneCaller
import com.norrino.sharedcomponents.PhoneProvider
import com.norrino.sharedcomponents.PhoneCallLog
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeadCaller @Inject constructor(
    private val leadDetailsManager: LeadDetailsManager,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val analyticsInterface: AnalyticsInterface,
) {

    /**
     * Only start fills these fields. Reading them earlier throws
     * UninitializedPropertyAccessException, and each start overwrites them for all later calls.
     */
    private lateinit var lead: SpLead
    private lateinit var viewDelegate: LeadCallerView

    private lateinit var disposables: CompositeDisposable
    private lateinit var schedulerProvider: SchedulerProvider

    /**
     * Runs after the click-to-call request. placeCall checks isCallTrackingActive again, so it
     * skips the history note unless tracking has become inactive in the meantime.
     */
    private fun onTrackingDone(leadCaller: LeadCaller, number: PhoneNumber, phoneProvider: PhoneCaller) = leadCaller.placeCall(consumerPhoneNumber = number, phoneProvider = phoneProvider)

    private fun logError(e: Throwable) = Timber.e(e)

    /**
     * For example, a lead with first and last names A and B that is not yet marked called gets the
     * note "Called A B" followed by the mark-and-refetch, while a lead already marked gets only
     * the note.
     */
    fun placeCall(consumerPhoneNumber: PhoneNumber, phoneProvider: PhoneCaller) {
        if (!isCallTrackingActive(lead = lead)) {
            val postNote = leadDetailsManager.createHistoryRecord(
                lead,
                "Called ${lead.consumerFirstName} ${lead.consumerLastName}",
                " "
            )

            // andThen sends the mark request only after the note completes, so a failed note means
            // no mark; ignoreElement drops the refetched lead.
            val noteAndMarkCalled = if (lead.markedAsCalled) {
                postNote
            } else {
                postNote.andThen(leadDetailsManager.markLeadAsCalledAndRefetch(lead = lead).ignoreElement())
            }

            // onErrorComplete swallows errors, and the subscription is not added to disposables,
            // so disposing them does not cancel it.
            noteAndMarkCalled.subscribeOn(schedulerProvider.io())
                .onErrorComplete()
                .subscribe()
        }

        // When the repository has no entity id, the event's entityId property is "-1".
        val entityId = spInfoRepository.entityId ?: -1

        // Locale.ROOT keeps the lowercasing independent of the device language; for example, a
        // type of "Mobile" is sent as "mobile".
        val input = consumerPhoneNumber.type.lowercase(Locale.ROOT)
        analyticsInterface.trackEvent(
            eventName = "called",
            additionalProperties = mapOf(
                "entityId" to entityId.toString(),
                "input" to input,
            )
        )

        viewDelegate.onCallStarted()
        phoneProvider.callOrDial(consumerPhoneNumber.number)
    }


    /**
     * With tracking active and a click-to-call number, the call goes through startCallTracking, or
     * straight to placeCall when the number has no extension. Every other case dials directly, and
     * only inactive tracking makes placeCall write the history note.
     */
    fun callLead(consumerPhoneNumber: PhoneNumber, phoneProvider: PhoneCaller) {
        if (isCallTrackingActive(lead = lead)) {
            if (spInfoManager.proHasClickToCallNumber) {
                if (!startCallTracking(consumerPhoneNumber, phoneProvider)) {
                    Timber.w("LeadCaller doing direct dial due to no extension on consumer number")
                    placeCall(consumerPhoneNumber, phoneProvider)
                }
            } else {
                placeCall(consumerPhoneNumber, phoneProvider)
            }
        } else {
            Timber.w("LeadCaller doing direct dial due to !isExtensionMapped or !isCallTrackingEnabled")
            placeCall(consumerPhoneNumber, phoneProvider)
        }
    }

    /**
     * Returns true as soon as the request is set up, not when it succeeds. Returns false, and
     * sends nothing, when the number has no extension.
     */
    fun startCallTracking(consumerPhoneNumber: PhoneNumber, phoneProvider: PhoneCaller): Boolean {
        val extensionNumber = PhoneNumberUtility.extractExtension(consumerPhoneNumber.number)

        return if (extensionNumber.isNotEmpty()) {
            val callbackRequest = leadDetailsManager.postClickToCallInfo(extension = extensionNumber, leadId = lead.leadId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
            // The request is tied to the caller's disposables, so disposing them before the
            // response also drops the call. Errors are logged and then turned into completion.
            disposables.add(
                callbackRequest.doOnError { logError(it) }
                    .onErrorComplete()
                    .subscribe { onTrackingDone(this, consumerPhoneNumber, phoneProvider) }
            )
            true
        } else false
    }

    fun isCallTrackingActive(lead: SpLead): Boolean = lead.isExtensionMapped && spInfoManager.isLoggedIn()

    fun start(lead: SpLead, viewDelegate: LeadCallerView, disposables: CompositeDisposable, schedulerProvider: SchedulerProvider, phoneProvider: PhoneCaller) {
        this.lead = lead
        this.viewDelegate = viewDelegate
        this.disposables = disposables
        this.schedulerProvider = schedulerProvider

        // canDial is asked with an empty number, so only the PhoneCaller's own capability matters
        // here; a false result ends the flow with onCannotDial.
        if (phoneProvider.canDial("")) {
            val numbers = leadDetailsManager.getConsumerPhoneNumbers(lead = lead)
            // Several numbers open the picker and send the chosen one through callLead; no numbers
            // show the empty state; exactly one number is called without asking.
            if (numbers.size > 1) viewDelegate.showNumberPicker(phoneNumbers = numbers, onSelected = { onNumberSelected(this, phoneProvider, it) })
            else if (numbers.isEmpty()) viewDelegate.showNoNumbers()
            else callLead(consumerPhoneNumber = numbers.first(), phoneProvider = phoneProvider)
        } else {
            Timber.w("Exiting LeadCaller due to can't dial")
            viewDelegate.onCannotDial()
            return
        }
    }

    private fun onNumberSelected(leadCaller: LeadCaller, phoneProvider: PhoneCaller, number: PhoneNumber) = leadCaller.callLead(consumerPhoneNumber = number, phoneProvider = phoneProvider)

    /**
     * The phone of the screen that asked ManagerFactory.getLeadCaller for this caller; used by
     * [startCallLeadFlow].
     */
    var phoneProvider: PhoneProvider? = null

    /**
     * The older entry of the call flow: the screen's [LeadCallerViewDelegate] and the phone given
     * to ManagerFactory.getLeadCaller.
     */
    fun startCallLeadFlow(
        lead: SpLead,
        viewDelegate: LeadCallerViewDelegate,
        disposables: CompositeDisposable,
        schedulerProvider: SchedulerProvider
    ) {
        // Throws IllegalStateException with this message when phoneProvider was not set before
        // this call.
        val phone = checkNotNull(phoneProvider) { "No phone given to getLeadCaller" }
        // In this adapter, showNoNumbers and onCannotDial both lead to showNoConsumerNumbersError.
        start(lead, object : LeadCallerView {
            override fun onCallStarted() = viewDelegate.onCallStarted()
            override fun showNoNumbers() = viewDelegate.showNoConsumerNumbersError()
            override fun showEditDialog(onSave: (String) -> Unit, onCancel: () -> Unit) =
                viewDelegate.promptForProPhoneNumber(onSave, onCancel)
            override fun showNumberPicker(phoneNumbers: List<PhoneNumber>, onSelected: (PhoneNumber) -> Unit) =
                viewDelegate.showConsumerNumberSelector(phoneNumbers, onSelected)
            override fun onCannotDial() = viewDelegate.showNoConsumerNumbersError()
            override fun onPhoneCallLogged(phoneCallLog: PhoneCallLog) = viewDelegate.onCallEnded(phoneCallLog)
        }, disposables, schedulerProvider, object : PhoneCaller {
            override fun placeCall(phoneNumber: String) = phone.startPhoneCallActivity(phoneNumber)
            override fun canDial(phoneNumber: String) = phone.canDial(phoneNumber)
            override fun dialNumber(phoneNumber: String) = phone.startDialerActivity(phoneNumber)
            override fun canCall(phoneNumber: String) = phone.canCall(phoneNumber)
            override fun callOrDial(phoneNumber: String) = phone.startCall(phoneNumber)
        })
    }
}
