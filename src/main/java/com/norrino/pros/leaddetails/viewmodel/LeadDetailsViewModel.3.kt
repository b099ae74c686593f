package com.norrino.pros.leaddetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.karumi.dexter.PermissionToken
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.analytics.model.events.ReviewRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
    private val oppLeadManager: OpportunityLeadManager,
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider,
    private val localPushNotificationManager: LocalPushNotificationManager
) : ViewModel(),
    LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.MoreActionsListener {

    private var logWinJobs = false

    private fun handleRequestClosedReview() {
        analyticsInterface.logUserAction(
            AnalyticsScreenLocation.REQUEST_REVIEW_MODAL.description,
            AnalyticsUserAction.SEND_REQUEST_REVIEW.description
        )
        analyticsInterface.logComponentEvent(
            MobileItemClick(
                name = AnalyticsUserAction.REQUEST_REVIEW_CTA_TAPPED.description
            ),
            listOf(
                ComponentAttributes(
                    name = AnalyticsUserAction.SEND_REQUEST.description,
                    from = AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )
        // Runs on the IO dispatcher because flowOn covers every operator above it, including
        // onStart and onCompletion. This keeps blockingGet off the main thread.
        flow<Unit> {
            // Missing lead data throws, so catch handles it like any other failure.
            val data = leadData ?: throw Exception("no lead data")
            val response = reviewsManager.requestReview(
                data.lead.serviceRequestId,
                data.lead.consumerId
            ).blockingGet()
            // an explicit failure shows the server message, anything else counts as sent
            if (response?.success == false) {
                sendEvent(
                    LeadDetailsAction.ShowReviewRequestSent(
                        message = response?.message.orEmpty(),
                        onDismiss = {}
                    )
                )
            } else {
                // The sent-modal screen and review analytics are logged only when the request was
                // not an explicit failure.
                val location = AnalyticsScreenLocation.REVIEW_REQUEST_SENT_MODAL
                analyticsInterface.logScreenView(location.description)
                analyticsInterface.logScreenLoad(location.description)
                analyticsInterface.logEvent(ReviewRequest())

                sendEvent(
                    LeadDetailsAction.ShowReviewRequestSent(
                        message = resourceProvider.getQuantityString(
                            R.plurals.review_request_comm_sent,
                            1
                        ),
                        onDismiss = { refreshData() }
                    )
                )
            }
        }.catch {
            // Any error, from the request or from missing data, still shows the sent message.
            // Dismissing it asks for a refresh through an event rather than calling refreshData().
            Timber.e(it)
            sendEvent(
                LeadDetailsAction.ShowReviewRequestSent(
                    message = resourceProvider.getQuantityString(
                        R.plurals.review_request_comm_sent,
                        1
                    ),
                    onDismiss = { sendEvent(LeadDetailsAction.RefreshLeadDetails()) }
                )
            )
        }.onStart {
            sendEvent(LeadDetailsAction.ShowLoadingDialog(R.string.rating_request_send_dialog))
        }.onCompletion {
            // onCompletion runs after both success and catch, so the loading dialog is always
            // dismissed.
            sendEvent(LeadDetailsAction.DismissLoadingDialog)
        }.flowOn(dispatcherProvider.IO).launchIn(viewModelScope)
    }

    private fun closeBottomSheet() {
        dispatchEvent(LeadDetailsAction.CloseBottomSheet)
    }

    private fun onNextStepsStatusUpdateError(throwable: Throwable) {
        Timber.e(throwable, "Error updating lead status from 'next steps'")
    }

    private fun onStatusReviewAlertSendRequest() {
        trackEvent("Lead Details Status Review Alert: Send Request")
        handleRequestClosedReview()
    }

    private fun onStatusUpdateSuccess(status: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        analyticsInterface.logComponentEvent(
            MobileItemClick(
                name = AnalyticsUserAction.LEAD_STATUS_SELECTED.description
            ),
            listOf(
                ComponentAttributes(
                    name = status.status.name
                )
            )
        )
        // The success event carries getCurrentStatus(), not the passed status, whose name is only
        // used for analytics.
        dispatchEvent(LeadDetailsAction.UpdateStatusSuccess(getCurrentStatus()))
        onStatusChanged()
    }

    private fun onStatusReviewAlertNoThanks() {
        trackEvent("Lead Details Status Review Alert: No Thanks")
    }

    private fun onStatusUpdateError(status: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        // the failure event offers a retry with the same status
        dispatchEvent(LeadDetailsAction.UpdateStatusFailed { updateStatus(status) })
    }

    /**
     * A blank status means no contact. If reading the status throws, the contact is assumed to
     * exist.
     */
    private fun contactExists(): Flow<Boolean> = flow {
        val contactStatus = getStatusObservable().blockingGet()
        emit(!contactStatus.isBlank())
    }.catch { emit(true) }

    /**
     * Each choice resolves the Dexter token, continuing or cancelling the pending permission
     * request.
     */
    private fun showPermissionRationale(token: PermissionToken) {
        dispatchEvent(
            LeadDetailsAction.ShowPermissionRationale(
                onAccept = { token.continuePermissionRequest() },
                onDecline = { token.cancelPermissionRequest() }
            )
        )
    }
}
