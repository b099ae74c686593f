/*
 * Declares what the lead details screen must be able to do when asked by its caller: show loading
 * states and list items, open bottom and modal sheets, show dialogs, navigate elsewhere and handle
 * contacts permission. Most user decisions come back through lambdas, such as retry, confirm,
 * cancel and grant or deny, so the caller decides what happens next and the view only runs the one
 * that matches the user's choice. Sheet kinds are nested types of LeadDetailsPresenter2, and any
 * implementation must also meet BottomNavView and LeadCallerViewDelegate.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import android.content.Intent
import android.view.View

import androidx.annotation.StringRes
import com.karumi.dexter.PermissionToken
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.postcall.NextStepsAppointmentReminderView
import com.norrino.pros.postcall.NextStepsReminderView
import com.norrino.pros.utilities.LeadCallerViewDelegate

interface LeadDetailsView2 : BottomNavView, LeadCallerViewDelegate {

    /**
     * Both are nullable, so callers must handle an implementation that has no reminder view to
     * offer.
     */
    val nextStepsReminderView: NextStepsReminderView?
    val nextStepsAppointmentReminderView: NextStepsAppointmentReminderView?

    // region Loading option

    fun showLoading()
    fun hideLoading()
    /**
     * Takes a string resource id, unlike showLoading, and is paired with dismissLoadingDialog
     * rather than hideLoading.
     */
    fun showLoadingDialog(@StringRes message: Int)
    fun dismissLoadingDialog()

    /**
     * The first two flags are named for what is shown, while the third is named for what is
     * hidden.
     */
    fun showMenuItems(requestCredit: Boolean, addToContacts: Boolean, shouldHideEmail: Boolean)

    fun showUpdatingStatusInProgress()

    fun showMarkAsCalledError()

    // endregion

    // region Lead info

    fun setTitle(title: String)

    /**
     * Set new items for the lead dashboard.
     * @param items The items to set
     * @param scrollToTop Whether to scroll to the top of the view after the items have been set.
     */
    fun setItems(items: List<LeadDetailsAdapterItem>, scrollToTop: Boolean)

    /**
     * The current status is passed apart from the list of alternatives, so the list need not
     * contain it.
     */
    fun showStatusPopup(
        statusView: View,
        currentStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo,
        otherStatuses: List<LeadDetailsAdapterItem.InfoSection.StatusInfo>
    )

    fun showOutdatedInfoMessage()

    fun hideOutdatedInfoMessage()

    fun showNotApprovedMessage()


    // region More actions

    fun showMoreActions()

    fun setMoreActionsRequestPaymentVisible(visible: Boolean)

    // endregion

    // endregion

    // region Bottom Sheet

    fun showBottomSheet(bottomSheet: LeadDetailsPresenter2.BottomSheet, expanded: Boolean)
    fun setBottomSheetExpanded(expanded: Boolean)

    // endregion

    // region Modal Sheet

    fun showModalSheet(modalSheet: LeadDetailsPresenter2.ModalSheet)
    fun dismissModalSheet()

    // endregion

    // region User action events

    fun updateStatusSuccess(status: LeadDetailsAdapterItem.InfoSection.StatusInfo)

    /**
     * The view gets only a retry action to run and never sees the failed request itself.
     */
    fun updateStatusFailed(retry: ()->Unit)

        // endregion

    // region Events

    fun navigateToContactsPermissionSettings()
    fun navigateToAppSystemSettings()
    fun navigateToEditNote(lead: SpLead, note: LeadActivity)
    fun navigateToRequestPayment(lead: SpLead, analyticsPaymentsFlow: AnalyticsFlow)
    /**
     * Unlike navigateToRequestPayment, this also takes the existing payment to be edited.
     */
    fun navigateToEditRequestedPayment(lead: SpLead, payment: PaymentV3, analyticsPaymentsFlow: AnalyticsFlow)

    /**
     * Amounts travel as a whole Long of cents; for example, 1250 would stand for 12.50.
     */
    fun navigateToRequestedPaymentDetails(
        firstName: String,
        lastName: String,
        taskDescription: String,
        amountCents: Long,
        note: String
    )

    /**
     * Only a last initial is passed here, while navigateToRequestedPaymentDetails takes a full
     * last name.
     */
    fun navigateToSinglePaymentOnboarding(
        paymentUUID: String,
        firstName: String,
        lastInitial: String,
        amountCents: Long
    )

    fun navigateToMultiplePaymentsOnboarding(amountCents: Long)

    fun navigateToHistoryMessageDetail(lead: SpLead, message: LeadActivity)

    fun navigateToAddToCalendar(intent: Intent)

    fun navigateToAddContact(intent: Intent)

    fun navigateToAddNote(lead: SpLead)

    fun startRescheduleActivityForAppointment(appointment: Appointment, lead: SpLead)

    /**
     * Present calendar activity with appointment
     * @param appointment Appointment model
     */
    fun startCalendarActivityForAppointment(appointment: Appointment, isCalendarSynced: Boolean?)

    /**
     * Start activity showing synced appointment
     * @param appointment Appointment model
     */
    fun startSyncedCalendarActivityForAppointment(eventCid: String, appointment: Appointment)

    fun navigateToChat(lead: SpLead)

    fun navigateToCloseLead(leadId: Long)

    fun navigateToEmail(lead: SpLead)

    fun navigateToRequestCredit(lead: SpLead)

    fun launchGeoIntent(uri: String)

    fun sendText(phoneNumber: String)

    fun confirmEditRequestedPayment(
        confirmedAction: ()->Unit,
        cancelledAction: ()->Unit
    )

    /**
     * Exactly one of the two actions is expected to run, depending on whether the user confirms or
     * cancels.
     */
    fun confirmRequestReview(confirmedAction: ()->Unit,
        cancelledAction: ()->Unit)

    // endregion


    fun showSendQuickMessageView(
        quickMessagePlaceholders: QuickMessagePlaceholders,
        lead: SpLead
    )

    /**
     * Re-running the refresh is left to retryFun, which the view calls only if the user asks to
     * retry.
     */
    fun showRetryRefreshDialog(retryFun: () -> Unit)

    /**
     * Answers synchronously, while requestPermissionToReadContacts reports its result later
     * through callbacks.
     */
    fun checkPermissionToReadContacts(): Boolean

    /**
     * A denial carries isPermanent, and the rationale handler receives the Dexter PermissionToken
     * so it can continue or cancel the pending request.
     */
    fun requestPermissionToReadContacts(
        permissionGrantedAction: ()->Unit,
        permissionDeniedAction: (isPermanent: Boolean)->Unit,
        showRationaleAction: (token: PermissionToken)->Unit
    )

    /**
     * The first two actions default to null, but cancelAction has no default, so every call must
     * pass it, even if only as null.
     */
    fun showContactsPermissionRationale(
        proceedAction: (()->Unit)? = null,
        goToSettingsAction: (()->Unit)? = null,
        cancelAction: (()->Unit)?
    )

    fun showPaymentIssueDialog(onClickYes: () -> Unit, onCancel: () -> Unit)

    fun informContactAlreadyExists()

    fun copyToClipboard(label: String, text: String)

    fun disableToolbarItems()

    fun enableToolbarItems()

    fun finishOk()

    fun showGetEstimateError(onDismiss: ()->Unit)

    fun showConfirmAppointmentDialog(onConfirm: ()->Unit)

    /**
     * Here calendarSynced is a plain Boolean, unlike the nullable flag that
     * startCalendarActivityForAppointment takes.
     */
    fun appointmentConfirmed(lead: SpLead, appointment: Appointment, calendarSynced: Boolean)

    /**
     * Each of the three buttons gets its own action, and dismissCallBottomSheet closes the sheet.
     */
    fun showCallBottomSheet(
        consumerFullName: String,
        onClickSendVideoMessage: ()->Unit,
        onClickCall: ()->Unit,
        onClickCancel: ()->Unit
    )

    fun dismissCallBottomSheet()

    /**
     * The two actions cover both answers, so the caller chooses whether a review request follows.
     */
    fun promptReviewOnClosedWon(onRequestReview: () -> Unit, onClickNoThanks: () -> Unit)

    fun showReviewRequestSent(
        consumerName: String,
        onNavigateBack: ()-> Unit
    )
}
