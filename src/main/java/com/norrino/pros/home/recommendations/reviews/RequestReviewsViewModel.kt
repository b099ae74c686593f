/*
 * Drives a request-a-review sheet that lists customers a pro can ask for a review, in one of two
 * modes picked by the saved "isCvr" flag. In init, either the repository's cvrList or its
 * pipelineList flow is mapped into RequestReviewsItem rows and pushed into uiState with loading
 * turned off. Each row carries a click lambda that starts the matching send flow. The send flows
 * call ReviewsManager on the io dispatcher, log analytics, patch the tapped row's button status in
 * uiState and report results through the one-shot events flow as toasts, an SMS handoff or
 * navigation. The subtitle and preview texts are built once, during construction.
 */
package com.norrino.pros.home.recommendations.reviews

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.recommendations.RecommendationsReviewsRepository
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.orTrue
import com.norrino.reviews.model.SPReviewDTO
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.entities.LeadAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ReviewAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceRequestAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDismiss
import com.norrino.sharedcomponents.analytics.model.events.ReviewRequest
import com.norrino.sharedcomponents.automatedmessages.PlaceholderHighlighter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * reviewsRepository and styleUtil are plain constructor parameters, not properties, so they are
 * used only while the instance is being built.
 */
@HiltViewModel
class RequestReviewsViewModel @Inject constructor(
    reviewsRepository: RecommendationsReviewsRepository,
    private val savedStateHandle: SavedStateHandle,
    private val reviewsManager: ReviewsManager,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val spInfoManager: SpInfoManager,
    styleUtil: PlaceholderHighlighter
) : ViewModel() {

    /**
     * Holds the default RequestReviewsUiState until the first repository emission replaces it as a
     * whole.
     */
    private val _uiState = MutableStateFlow(RequestReviewsUiState())
    val uiState: StateFlow<RequestReviewsUiState> = _uiState

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is dropped
     * rather than held for a later collector.
     */
    private val _event = MutableSharedFlow<RequestReviewsAction>()
    val events: SharedFlow<RequestReviewsAction> = _event

    /**
     * Fixed US pattern with zero padding: the fifth day of March renders as 03/05 followed by the
     * four-digit year, whatever the device locale.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * Highlighted once at construction from the string resource; later resource changes are not
     * picked up by this instance.
     */
    val previewTemplateText1 = styleUtil.highlightPlaceholders(
        resourceProvider.getString(R.string.recommendations_bottom_sheet_request_review_preview_template)
    )

    val previewTemplateText3 = styleUtil.highlightPlaceholders(
        resourceProvider.getString(R.string.recommendations_bottom_sheet_request_review_preview_template3)
    )

    /**
     * Evaluated during construction, after savedStateHandle is assigned, so it reflects the isCvr
     * flag present at that moment.
     */
    val subtitleText = buildSubtitle()

    init {
        // A missing flag means pipeline mode, which matches the == true check in buildSubtitle.
        val isCvr: Boolean = savedStateHandle.get<Boolean>("isCvr") ?: false
        if (isCvr) {
            // A CVR row stores reviewRequestId in serviceRequestId, with 0 when the id is null,
            // and updateReviewRequestStatus later searches by that value. trim drops the stray
            // space left when the first or last name is empty. mapLatest cancels an unfinished
            // mapping when a newer list arrives. The second stage replaces the whole state, so
            // button statuses patched in earlier are lost whenever the repository emits again.
            reviewsRepository.cvrList
                .mapLatest { result ->
                    result.map { apiResponse ->
                        RequestReviewsItem(
                            serviceRequestId = apiResponse.reviewRequestId?.toLong() ?: 0,
                            consumerId = apiResponse.customerReferenceId.toLong(),
                            dateText = "",
                            nameText = "${apiResponse.firstName} ${apiResponse.lastName}".trim(),
                            taskText = apiResponse.taskDescription,
                            isCvr = true,
                            onCvrRequestClick = {
                                sendCvrReviewRequest(apiResponse)
                            },
                            cvr = apiResponse
                        )
                    }
                }
                .mapLatest { list -> _uiState.emit(RequestReviewsUiState(isLoading = false, list = list)) }
                .launchIn(viewModelScope)
        } else {
            // An unknown management status code gives a null status, which hides the status and
            // makes both the color and the text null.
            reviewsRepository.pipelineList
                .mapLatest { result ->
                    result.leadList.map { lead ->
                        val status = LeadStatus.findByCode(lead.managementStatus)
                        RequestReviewsItem(
                            serviceRequestId = lead.srOid,
                            consumerId = lead.consumerId,
                            dateText = lead.leadCreateDateTime?.let { dateFormat.format(it) }
                                ?: "",
                            nameText = lead.consumerFullName(),
                            taskText = lead.taskDescription,
                            statusShown = status != null,
                            statusIconColor = getStatusColorRes(status),
                            statusText = getStatusTextRes(status)?.let {
                                // The localized status label is inserted into the shared status
                                // template with String.format.
                                resourceProvider.getString(
                                    R.string.recommendations_bottom_sheet_request_review_status
                                ).format(resourceProvider.getString(it))
                            },
                            onClick = {
                                sendCloseReviewRequest(
                                    serviceRequestId = lead.srOid,
                                    consumerId = lead.consumerId,
                                    leadId = lead.leadId
                                )
                            }
                        )
                    }
                }
                .mapLatest { list -> _uiState.emit(RequestReviewsUiState(isLoading = false, list = list)) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Logs the back action under the preview screen name, then asks the UI to return to the list.
     */
    fun onPreviewBackTapped() {
        analyticsInterface.trackScreenAction(ScreenView.PREVIEW_EMAIL.screenName, BACK_TAPPED)
        sendEvent(RequestReviewsAction.NavigateToRequestReviews)
    }

    /**
     * The screen name comes from the caller. Two analytics calls fire before the close event: a
     * screen action and a dismiss event tagged as the exit icon.
     */
    fun onCloseTapped(view: ScreenView) {
        analyticsInterface.trackScreenAction(view.screenName, CLOSE_TAPPED)
        analyticsInterface.trackEvent(
            ComponentDismiss(),
            listOf(ComponentAttributes(SNOWPLOW_EXIT_ICON))
        )
        sendEvent(RequestReviewsAction.CloseRequestReviews)
    }

    /**
     * Finds the first row whose serviceRequestId equals the id widened to Long, so id 42 matches a
     * row holding 42L. A null id reaches this as 0 and matches the first row built without an id.
     * If no row matches, the state is left untouched.
     */
    private fun updateReviewRequestStatus(
        reviewRequestId: Int,
        statusEnum: ReviewRequestButtonStatus
    ) {

        _uiState.value.list.find { it.serviceRequestId == reviewRequestId.toLong() }?.let { item ->
            _uiState.update {
                it.copy(
                    list = _uiState.value.list.replaceElement(
                        oldValue = item,
                        newValue = item.copy(requestReviewButtonStatus = statusEnum)
                    )
                )
            }
        }
    }

    /**
     * Works like updateReviewRequestStatus but is keyed directly by srOid, which is the
     * serviceRequestId of pipeline rows.
     */
    private fun updateSrRequestStatus(
        srOid: Long,
        statusEnum: ReviewRequestButtonStatus
    ) {
        _uiState.value.list.find { it.serviceRequestId == srOid }?.let { item ->
            _uiState.update {
                it.copy(
                    list = _uiState.value.list.replaceElement(
                        oldValue = item,
                        newValue = item.copy(requestReviewButtonStatus = statusEnum)
                    )
                )
            }
        }
    }

    /**
     * ClosedLost and ClosedCancelled share gray. Any status not listed, and null, give null.
     */
    @ColorRes
    @Suppress("CyclomaticComplexMethod")
    private fun getStatusColorRes(leadStatus: LeadStatus?) =
        when (leadStatus) {
            LeadStatus.Initial -> R.color.status_initial
            LeadStatus.ContactAndQualify -> R.color.status_contact_qualify
            LeadStatus.Connected -> R.color.status_connected
            LeadStatus.Selling -> R.color.status_selling
            LeadStatus.InProgressWon -> R.color.haOrange
            LeadStatus.InvoiceSent -> R.color.status_invoice_sent
            LeadStatus.PaymentReceived -> R.color.status_payment_received
            LeadStatus.EstimateSent -> R.color.status_estimate_sent
            LeadStatus.ClosedWon -> R.color.status_closed_won_job
            LeadStatus.ClosedLost, LeadStatus.ClosedCancelled -> R.color.gray_6
            else -> null
        }

    /**
     * Each listed status has its own label. A null result makes the row's statusText null.
     */
    @StringRes
    @Suppress("CyclomaticComplexMethod")
    private fun getStatusTextRes(leadStatus: LeadStatus?) =
        when (leadStatus) {
            LeadStatus.Initial -> R.string.lead_status_initial
            LeadStatus.ContactAndQualify -> R.string.lead_status_contact
            LeadStatus.Connected -> R.string.lead_status_connected
            LeadStatus.Selling -> R.string.lead_status_selling
            LeadStatus.InProgressWon -> R.string.lead_status_in_progress
            LeadStatus.InvoiceSent -> R.string.lead_status_invoice_sent
            LeadStatus.PaymentReceived -> R.string.lead_status_payment_received
            LeadStatus.EstimateSent -> R.string.lead_status_estimate_sent
            LeadStatus.ClosedWon -> R.string.lead_status_closed_won
            LeadStatus.ClosedLost -> R.string.lead_status_closed_lost
            LeadStatus.ClosedCancelled -> R.string.lead_status_closed_cancelled
            else -> null
        }

    /**
     * true logs the request-review screen and false logs the email-preview screen.
     */
    fun trackScreenViewed(isRequestReview: Boolean) {
        analyticsInterface.trackScreenShown((if (isRequestReview) ScreenView.REQUEST_REVIEW else ScreenView.PREVIEW_EMAIL).screenName)
    }

    fun onSwipeToDismiss() {
        analyticsInterface.trackEvent(
            ComponentDismiss(),
            listOf(ComponentAttributes(SNOWPLOW_SWIPE_TO_DISMISS))
        )
    }

    /**
     * Two analytics calls, a screen action and a user action, are made before navigation to the
     * preview.
     */
    fun onPreviewEmailTapped() {
        analyticsInterface.trackScreenAction(
            screenName = ScreenView.REQUEST_REVIEW.screenName,
            action = PREVIEW_EMAIL_TAPPED
        )
        analyticsInterface.trackUserAction(SNOWPLOW_PREVIEW_EMAIL_TAPPED)
        sendEvent(RequestReviewsAction.NavigateToPreview)
    }

    /**
     * The consumer phrase is first formatted into the mode's template and then located with
     * indexOf to place the spans. For example, phrase "X" in "Ask %s" gives "Ask X", so the spans
     * cover indices 4 to 5. The spans mark the first occurrence only, and the template must
     * contain the phrase's placeholder so that indexOf finds it.
     */
    private fun buildSubtitle(): Spanned {
        val consumer = resourceProvider.getString(R.string.recommendations_bottom_sheet_request_review_subtitle_2)
        val isCvr: Boolean = savedStateHandle.get<Boolean>("isCvr") == true
        val subtitle = if (isCvr) {
            resourceProvider.getString(R.string.recommendations_bottom_sheet_request_review_subtitle_cvr).format(consumer)
        } else {
            resourceProvider.getString(R.string.recommendations_bottom_sheet_request_review_subtitle_1).format(consumer)
        }
        val startIndex = subtitle.indexOf(consumer)
        // Highlight the consumer part of the subtitle in blue and bold
        return SpannableStringBuilder(subtitle).apply {
            // The color and bold spans use the same range, so the whole phrase gets both styles.
            setSpan(
                ForegroundColorSpan(resourceProvider.getColor(com.belnomex.ui.R.color.blue_400)),
                startIndex,
                startIndex + consumer.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + consumer.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString.valueOf(it) }
    }

    /**
     * Starts the CVR send on the io dispatcher and logs the tap before the network call.
     */
    private fun sendCvrReviewRequest(cvr: SPReviewDTO) {
        val reviewRequestId = cvr.reviewRequestId.toString()
        analyticsInterface.trackScreenAction(
            screenName = ScreenView.REQUEST_REVIEW_CVR.screenName,
            action = CVR_REQUEST_BUTTON_TAPPED
        )
        analyticsInterface.trackDescribed(
            SNOWPLOW_REQUEST_BUTTON_TAPPED,
            listOf(ReviewAttributes(reviewId = reviewRequestId))
        )
        // Strip phone formatting characters before sending
        val phoneNumber = cvr.phone.trim()
            .replace("(", "")
            .replace(")", "")
            .replace("-", "")
            .replace(" ", "")
            .replace("+", "")
        val emailAddress = cvr.email.trim()
        val spInfo = spInfoManager.requireSpInfo()
        // The provider's entityId is converted to Int and sent as both spId and entityId.
        reviewsManager.requestOpenReviewFlow(
            body = OpenReviewPostBody(
                spId = spInfo.entityId.toInt(),
                entityId = spInfo.entityId.toInt(),
                phone = phoneNumber,
                toAddress = emailAddress,
                customerReferenceId = cvr.customerReferenceId,
            )
        ).map { result ->
            result.getOrThrow().let {
                // On failure the button goes back to INIT and the server's errorMessage is shown,
                // or the default error string when that message is null or empty.
                if (!it.success.orTrue()) {
                    updateReviewRequestStatus(cvr.reviewRequestId ?: 0, ReviewRequestButtonStatus.INIT)
                    showMessage(heading = it.errorMessage.takeIf { !it.isNullOrEmpty() } ?: resourceProvider.getString(
                        R.string.default_error_message), isSuccess = false)
                } else {
                    // Success is tracked before the SMS check, so it is logged even when no text
                    // is handed off.
                    analyticsInterface.trackEvent(ReviewRequest(), listOf(ReviewAttributes(reviewRequestId)))
                    // The SendText handoff and the SENT status happen only when smsContent is
                    // non-null and the cleaned phone is non-empty. Otherwise the row keeps its
                    // current status.
                    it.smsContent?.let { sms ->
                        if (phoneNumber.isNotEmpty()) {
                            sendEvent(RequestReviewsAction.SendText(phoneNumber, sms))
                            updateReviewRequestStatus(cvr.reviewRequestId ?: 0, ReviewRequestButtonStatus.SENT)
                        }
                    }
                }
            }
        }.catch {
            // Reached both by upstream errors and by getOrThrow on a failed Result. The row's
            // button status is not changed here.
            Timber.e(it)
            showMessage(heading = resourceProvider.getString(R.string.default_error_message), isSuccess = false)
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * Starts the pipeline send on the io dispatcher, keyed by service request and consumer. leadId
     * is used only for analytics.
     */
    private fun sendCloseReviewRequest(
        serviceRequestId: Long,
        consumerId: Long,
        leadId: Long
    ) {
        analyticsInterface.trackScreenAction(
            screenName = ScreenView.REQUEST_REVIEW.screenName,
            action = REQUEST_BUTTON_TAPPED
        )
        analyticsInterface.trackDescribed(
            SNOWPLOW_REQUEST_BUTTON_TAPPED,
            listOf(LeadAttributes(leadId.toString()))
        )
        reviewsManager.requestClosedReviewFlow(
            srOid = serviceRequestId,
            consumerId = consumerId
        )
            .mapLatest {
                // The success heading uses the plural resource with quantity 1, and the row
                // becomes SENT.
                if (it.success.orTrue()) {
                    analyticsInterface.trackEvent(
                        ReviewRequest(),
                        listOf(
                            LeadAttributes(leadId.toString()),
                            ServiceRequestAttributes(serviceRequestId.toInt())
                        )
                    )
                    showMessage(
                        isSuccess = true,
                        heading = resourceProvider.getQuantityString(R.plurals.review_request_comm_sent, 1),
                        body = null
                    )
                    updateSrRequestStatus(serviceRequestId, ReviewRequestButtonStatus.SENT)
                } else {
                    // Detection relies on the server message containing MAX_REQUEST_ERROR_MESSAGE
                    // exactly. In that case the row becomes DISABLED, while other failures leave
                    // the status unchanged.
                    if (it.message?.contains(MAX_REQUEST_ERROR_MESSAGE) == true) {
                        showMessage(
                            isSuccess = false,
                            heading = resourceProvider.getString(R.string.request_review_error_title),
                            body = it.message
                        )
                        updateSrRequestStatus(serviceRequestId, ReviewRequestButtonStatus.DISABLED)
                    } else {
                        // A null message falls back to the generic error title inside showMessage.
                        showMessage(heading = it.message, isSuccess = false)
                    }
                }
            }
            .catch {
                // Any exception ends in a toast with only the generic error title and no body.
                // Unlike the CVR path, nothing is logged.
                showMessage(isSuccess = false)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Launches a coroutine for each event so that non-suspending callers, including code running
     * on io, can emit.
     */
    private fun sendEvent(event: RequestReviewsAction) {
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * A null heading becomes the generic error dialog title, and a null body is passed through
     * as-is.
     */
    private fun showMessage(
        isSuccess: Boolean,
        heading: String? = null,
        body: String? = null
    ) {
        sendEvent(
            RequestReviewsAction.ShowToast(
                success = isSuccess,
                heading = heading ?: resourceProvider.getString(R.string.error_dialog_title),
                body = body
            )
        )
    }

    /**
     * The action labels are passed to trackScreenAction, and the SNOWPLOW labels go to component,
     * described and user-action events.
     */
    companion object {
        private const val CLOSE_TAPPED = "close"
        private const val BACK_TAPPED = "back"
        private const val REQUEST_BUTTON_TAPPED = "request a review submitted"
        private const val CVR_REQUEST_BUTTON_TAPPED = "cvr request a review submitted"
        private const val PREVIEW_EMAIL_TAPPED = "request a review preview opened"
        private const val SNOWPLOW_EXIT_ICON = "Exit icon"
        private const val SNOWPLOW_REQUEST_BUTTON_TAPPED = "Request button tapped"
        private const val SNOWPLOW_PREVIEW_EMAIL_TAPPED = "Preview email request link tapped"
        private const val SNOWPLOW_SWIPE_TO_DISMISS = "Swipe to dismiss"
        /**
         * Matched as a substring of the server's failure message. Any difference in wording means
         * the limit case falls into the generic failure branch.
         */
        private const val MAX_REQUEST_ERROR_MESSAGE = "Cannot send a review request more than 3 times per customer."

        /**
         * screenName is the value sent as the screen identifier. onCloseTapped lets the UI say
         * which of these screens was closed.
         */
        enum class ScreenView(val screenName: String) {
            REQUEST_REVIEW("request a review"),
            PREVIEW_EMAIL("preview review"),
            REQUEST_REVIEW_CVR("request a review cvr")
        }
    }
}
