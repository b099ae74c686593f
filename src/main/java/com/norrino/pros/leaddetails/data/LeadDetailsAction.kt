package com.norrino.pros.leaddetails.data

import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import com.karumi.dexter.PermissionToken
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.utilities.LeadCaller
import io.reactivex.disposables.CompositeDisposable

/**
 * One-shot instructions for the lead details screen. The class is sealed, so a `when` over it must
 * cover every subclass. Many subclasses hold lambdas, which compare by reference. Two instances
 * built with different lambdas are therefore never equal, even when every other field matches.
 */
sealed class LeadDetailsAction {
    /**
     * Pairs with `EnableToolbarItems`; each data object is a single instance with a name-based
     * `toString`.
     */
    data object DisableToolbarItems : LeadDetailsAction()
    data object EnableToolbarItems : LeadDetailsAction()
    /**
     * Pairs with `HideOutdatedInfoMessage`.
     */
    data object ShowOutdatedInfoMessage : LeadDetailsAction()
    data object HideOutdatedInfoMessage: LeadDetailsAction()
    /**
     * `text` is a string resource id, not literal text. It is resolved where the dialog is shown.
     */
    data class ShowLoadingDialog(@StringRes val text: Int) : LeadDetailsAction()
    /**
     * Pairs with `ShowLoadingDialog`; it is separate from `ShowLoading` and `HideLoading`.
     */
    data object DismissLoadingDialog : LeadDetailsAction()
    data object ShowLearnMoreDialog : LeadDetailsAction()
    data object ShowConnectNumber : LeadDetailsAction()
    data object ShowIntercomArticle : LeadDetailsAction()

    /**
     * @property[requestCredit] Display "Request credit"
     * @property addToContacts Display "Add to contacts"
     */
    data class ShowMoreActions(
        val requestCredit: Boolean,
        val addToContacts: Boolean,
        val shouldHideEmail: Boolean
    ) : LeadDetailsAction()
    data class NavigateToEmail(val lead: SpLead) : LeadDetailsAction()
    /**
     * The answer goes back through `onPermissionStatusResponse` rather than a return value.
     * Anything that needs the result must happen inside that callback.
     */
    data class CheckPermissionToReadContacts(
        val onPermissionStatusResponse: (Boolean) -> Unit
    ) : LeadDetailsAction()
    /**
     * The `Intent` is already built, so the receiver only needs to launch it.
     */
    data class NavigateToAddContact(val intent: Intent) : LeadDetailsAction()
    data object InformContactAlreadyExists : LeadDetailsAction()
    /**
     * The `Intent` is already built, so the receiver only needs to launch it.
     */
    data class NavigateToAddToCalendar(val intent: Intent) : LeadDetailsAction()
    data class SendText(val phoneNumber: String) : LeadDetailsAction()
    /**
     * The URI stays a plain string, and parsing is left to the receiver.
     */
    data class LaunchGeoIntent(val uri: String) : LeadDetailsAction()
    data class NavigateToCreditTicketRequest(val lead: SpLead) : LeadDetailsAction()
    data class NavigateToChat(val lead: SpLead) : LeadDetailsAction()
    data object ShowMarkAsCalledError: LeadDetailsAction()
    data object ShowUpdatingStatusInProgress : LeadDetailsAction()

    /**
     * Displays a UI element that can be used to set the status of the [SpLead].
     * [statusView] represents the view the popup belongs to, which lists the
     * [currentStatus] and the remaining [otherStatuses] that can be used to set the [SpLead] status.
     */
    data class ShowStatusPopup(
        val statusView: View,
        val currentStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo,
        val otherStatuses: List<LeadDetailsAdapterItem.InfoSection.StatusInfo>
    ) : LeadDetailsAction()

    /**
     * Notifies about a successful status update.
     *
     * @param updatedStatus represents the currently updated status.
     */
    data class UpdateStatusSuccess(val updatedStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo) :
        LeadDetailsAction()

    /**
     * Notifies about a failed status update.
     * @param onRetry What to perform to retry updating the status of the lead
     */
    data class UpdateStatusFailed(val onRetry: () -> Unit) : LeadDetailsAction()
    /**
     * Only the id is passed here, unlike the neighbouring actions, which pass the whole `SpLead`.
     */
    data class NavigateToCloseLead(val leadId: Long) : LeadDetailsAction()

    data class NavigateToAddNote(val lead: SpLead) : LeadDetailsAction()

    data class NavigateToEditNote(val lead: SpLead, val note: LeadActivity) : LeadDetailsAction()

    data object NavigateToAppSystemSettings : LeadDetailsAction()

    data object NavigateToContactsPermissionSettings : LeadDetailsAction()

    data class ShowSendQuickMessageView(
        val quickMessagePlaceholders: QuickMessagePlaceholders,
        val lead: SpLead
    ) : LeadDetailsAction()

    data class ShowOutReachBottomSheet(
        val outReachMessagePlaceholders: QuickMessagePlaceholders,
        val lead: SpLead
    ) : LeadDetailsAction()

    data class ShowOutReachSheetContent(
        val outReachMessagePlaceholders: QuickMessagePlaceholders,
        val lead: SpLead
    ) : LeadDetailsAction()

    data class NavigateToHistoryMessageDetail(val lead: SpLead, val message: LeadActivity) :
        LeadDetailsAction()

    /**
     * Carries the sender's `CompositeDisposable` and `SchedulerProvider` along with the caller.
     * Data class equality and hashing include both, so they count when comparing actions.
     */
    data class StartCallLeadFlow(
        val leadCaller: LeadCaller,
        val lead: SpLead,
        val disposables: CompositeDisposable,
        val schedulerProvider: SchedulerProvider,
        val suppressPrompt: Boolean
    ) : LeadDetailsAction()

    /**
     * @param onOk Callback when the OK option is chosen
     */
    data class ShowGetEstimateError(val onOk: () -> Unit) : LeadDetailsAction()

    /**
     * @property[sheet] The [LeadDetailsBottomSheetItem] that must be displayed when the bottom sheet is visible
     * @param expanded Should the bottom sheet be in the expanded state
     */
    data class ShowBottomSheet(val sheet: LeadDetailsBottomSheetItem, val expanded: Boolean) :
        LeadDetailsAction()

    /**
     * Sets the expanded state of the visible bottom sheet
     *
     * @param expanded Is the bottom sheet expanded
     */
    data class SetBottomSheetExpanded(val expanded: Boolean) : LeadDetailsAction()

    /**
     * @param consumerFullName Consumer's full name which will be used for display
     * @param onPhone Call consumer on phone
     * @param onCancel Cancellation callback
     */
    data class ShowCallBottomSheet(
        val consumerFullName: String,
        val onPhone: () -> Unit,
        val onCancel: () -> Unit
    ) : LeadDetailsAction()

    /**
     * Prompts the user to request a review on leads that are in Closed:Won status.
     *
     * @param onRequest Callback when the user wants to send a review request
     * @param onNoThanks Callback when the user doesn't want to send a review request
     */
    data class PromptReviewOnClosedWon(val onRequest: () -> Unit, val onNoThanks: () -> Unit) :
        LeadDetailsAction()

    /**
     * Asks the user to confirm sending a review request.
     */
    data class ConfirmRequestReview(val onPositive: () -> Unit, val onNegative: () -> Unit) :
        LeadDetailsAction()

    /**
     * Informs the user that a review request was sent
     *
     * @param[message] The message that must be displayed
     * @param[onDismiss] The callback to be invoked on dismissal
     */
    data class ShowReviewRequestSent(val message: String, val onDismiss: () -> Unit) :
        LeadDetailsAction()

    /**
     * Copies a given [text] to the primary clipData of the clipboard with the provided [label].
     */
    data class CopyToClipboard(val label: String, val text: String) : LeadDetailsAction()

    /**
     * Shows the rationale for the contacts permission
     */
    data class ShowContactsPermissionRationale(
        val onContinue: (() -> Unit)? = null,
        val onSettings: (() -> Unit)? = null,
        val onCancel: () -> Unit
    ) : LeadDetailsAction()

    /**
     * Shows a dialog to have the user retry a refresh that has failed
     *
     * @property[onRetry] Any processing that needs to be carried out on clicking the retry option
     */
    data class ShowRetryRefreshDialog(val onRetry: () -> Unit) :
        LeadDetailsAction()

    /**
     * @property[onConfirm] Invoked when the appointment is confirmed
     */
    data class ShowConfirmAppointmentDialog(val onConfirm: () -> Unit) : LeadDetailsAction()

    /**
     * `connected` is false when connectivity has been lost.
     */
    data class InformConnectivity(val connected: Boolean) : LeadDetailsAction()

    /**
     * Finish the current activity
     *
     * @param setResultOk Should activity result be set to OK
     */
    data class Finish(val setResultOk: Boolean = false) : LeadDetailsAction()

    /**
     * Closes the sheet opened by `ShowCallBottomSheet`.
     */
    data object DismissCallBottomSheet : LeadDetailsAction()

    /**
     * The outcome comes back through exactly one of these callbacks. `denied` reports whether the
     * denial is permanent. `shouldShowRationale` gets the Dexter `PermissionToken`, which the
     * receiver must continue or cancel to let the request proceed.
     */
    data class RequestPermissionToReadContacts(
        val granted: () -> Unit,
        val denied: (isPermanentlyDenied: Boolean) -> Unit,
        val shouldShowRationale: (PermissionToken) -> Unit
    ) : LeadDetailsAction()

    /**
     * Pairs with `HideLoading`; it is separate from the loading dialog actions.
     */
    data object ShowLoading : LeadDetailsAction()

    data object HideLoading : LeadDetailsAction()

    data object ShowAutoStatusUpdatesInfo : LeadDetailsAction()

    data class ShowLeadQualitySurvey(val lead: SpLead) : LeadDetailsAction()

    data class ErrorDismissed(val dismissed: Boolean) : LeadDetailsAction()
}
