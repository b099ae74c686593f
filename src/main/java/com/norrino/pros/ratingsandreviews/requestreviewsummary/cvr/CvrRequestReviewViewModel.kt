/*
 * Loads the customers who can be asked for a review, turns them into SPReviewItem rows published
 * through a StateFlow, and sends review requests when a row is tapped. getCVRInfo collects the
 * manager's flow on the io dispatcher. Each record becomes a display item whose
 * requestReviewTapped callback points back to sendCVRReviewRequest. A request first marks the row
 * as sending and shows progress, then posts an OpenReviewPostBody. The result is reported as
 * one-off CvrEvent emissions, and the list is reloaded afterwards whether the request succeeded or
 * failed.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.orTrue
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ReviewAttributes
import com.norrino.sharedcomponents.analytics.model.events.ReviewRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CvrRequestReviewViewModel @Inject constructor(
    private val reviewsManager: ReviewsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val spInfoManager: SpInfoManager
) : ViewModel() {

    /**
     * Starts empty and is set back to empty when loading fails, so observers see the same value
     * for no customers and for a failed load.
     */
    private val _cvrList: MutableStateFlow<List<SPReviewItem>> = MutableStateFlow(emptyList())
    val cvrListFlow: StateFlow<List<SPReviewItem>> get() = _cvrList

    /**
     * Has no replay, so an event emitted while nothing collects eventFlow is dropped rather than
     * held for a later subscriber.
     */
    private val _event = MutableSharedFlow<CvrEvent>()
    val eventFlow: SharedFlow<CvrEvent> get() = _event

    sealed class CvrEvent {
        data class ShowProgressDialog(val show: Boolean = true) : CvrEvent()
        data class ShowErrorDialog(val title: String, val message: String) : CvrEvent()
        data class SendText(val phone: String, val smsContent: String) : CvrEvent()
    }

    /**
     * Each call launches a separate collection in viewModelScope without cancelling earlier ones.
     * noRatingAvailable is true for a ratingId of null or 0, and requestSent needs both
     * reviewRequestId and a create date to be present.
     */
    fun getCVRInfo() {
        reviewsManager.getCVRInfoFlow(null, null).map { list ->
            list.map { list ->
                SPReviewItem(
                    reviewRequestId = list.reviewRequestId,
                    customerReferenceId = list.customerReferenceId,
                    noRatingAvailable = list.ratingId == null || list.ratingId == 0,
                    customerName = resourceProvider.getFormattedString(R.string.onboarding_name_format, list.firstName, list.lastName),
                    taskDescription = list.taskDescription,
                    maxRequestsSent = list.maxRequestsSent,
                    requestSent = list.reviewRequestId != null && list.reviewRequestCreateDateTime != null,
                    requestSentDate = list.reviewRequestModifiedDateTime?.let { localDateTime ->
                        resourceProvider.getFormattedString(
                            R.string.request_sent_date_time,
                            localDateTime.toString("MM/dd/yy '@' hh:mm a '${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)}'", Locale.getDefault())
                        )
                    },
                    phone = list.phone,
                    email = list.email,
                    requestReviewTapped = this::sendCVRReviewRequest
                )
            }

        }
            .onEach { _cvrList.value = it }
            .catch {
                // catch sees upstream failures, including those from the mapping and the onEach
                // assignment; after it runs, this collection ends.
                Timber.e(it)
                _cvrList.value = emptyList()
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }


    /**
     * The analytics label depends on requestSent, so a row that was already sent is tracked as a
     * resend.
     */
    fun sendCVRReviewRequest(cvr: SPReviewItem) {
        val analyticsLabelCVR = if (cvr.requestSent)
            "Ratings And Reviews V2: Resend CVR Open Review".lowercase()
        else
            "Ratings And Reviews V2: Request CVR Open Review".lowercase()
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.REQUEST_REVIEWS.description,
            analyticsLabelCVR
        )

        // A row with no request id is reported to analytics as "0", both here and in the success
        // event below.
        val reviewRequestId = cvr.reviewRequestId ?: 0L
        analyticsInterface.trackComponentTap(
            "Request review button tapped",
            listOf(
                ReviewAttributes(
                    reviewRequestId.toString()
                )
            )
        )

        // Marking the row and showing progress happen before the post starts. The sending flag is
        // not cleared here; the reload in getCVRInfo replaces the rows with freshly built items.
        markCvrRequested(cvr.customerReferenceId)
        // Removes only spaces, parentheses, dashes and plus signs, so " +1 (555) 010-2345 "
        // becomes "15550102345", while dots or other characters are kept.
        val cleanedTelephoneNumber = cvr.phone.trim().replace("(", "").replace(")", "")
            .replace("-", "").replace(" ", "").replace("+", "")
        val cleanedEmailAddress = cvr.email.trim()

        // The same entityId, converted with toInt, fills both spId and entityId in the body.
        val spInfo = spInfoManager.requireSpInfo()
        val openReviewPostBody =  OpenReviewPostBody(
                spId = spInfo.entityId.toInt(),
                entityId = spInfo.entityId.toInt(),
                phone = cleanedTelephoneNumber,
                toAddress = cleanedEmailAddress,
                customerReferenceId = cvr.customerReferenceId
        )

        reviewsManager.requestOpenReviewFlow(openReviewPostBody).onEach { result ->
            val cvrItem = result.getOrThrow()
            // orTrue makes a null success count as success; only an explicit false takes the error
            // branch.
            if (!cvrItem.success.orTrue()) {
                val requestReviewError = resourceProvider.getString(R.string.request_review_error)
                // Only an empty message falls back to the default; a message of spaces is shown as
                // it is.
                val defaultErrorMessage = cvrItem.errorMessage?.takeIf { it.isNotEmpty() } ?: resourceProvider.getString(R.string.default_error_message)
                sendEvent(
                    CvrEvent.ShowErrorDialog(
                        requestReviewError,
                        defaultErrorMessage
                    )
                )
            } else {
                analyticsInterface.trackSnowplowEvent(ReviewRequest(),
                    listOf(
                        ReviewAttributes(
                            reviewRequestId.toString()
                        )
                    ))
                val cvrItemSmsContent = cvrItem.smsContent
                // The text event needs SMS content and a phone number that is still non-empty
                // after cleaning; with an email only, no text is sent.
                if (cvrItemSmsContent != null && cleanedTelephoneNumber.isNotEmpty()) {
                    sendEvent(
                        CvrEvent.SendText(
                            cleanedTelephoneNumber,
                            cvrItemSmsContent
                        )
                    )
                }

                // Progress is turned off only in this branch; on failure the error dialog event is
                // sent instead.
                sendEvent(CvrEvent.ShowProgressDialog(false))
            }

            // Reloads after either outcome so rows pick up the server's request state.
            getCVRInfo()
        }
            .catch{
                Timber.e(it)
                sendEvent(
                    CvrEvent.ShowErrorDialog(
                        resourceProvider.getString(R.string.request_review_error),
                        resourceProvider.getString(R.string.default_error_message)
                    )
                )
                getCVRInfo()
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun sendEvent(event: CvrEvent) {
        // Emitting from a new coroutine lets callers on the io dispatcher return without waiting
        // for collectors.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Only the first row with this customerReferenceId is marked; if none matches, the list is
     * left unchanged but the progress event is still sent.
     */
    fun markCvrRequested(customerReferenceId: Int) {
        _cvrList.value.firstOrNull { it.customerReferenceId == customerReferenceId }?.also {
            _cvrList.value =
                _cvrList.value.replaceElement(it, it.copy(sending = true))
        }
        sendEvent(CvrEvent.ShowProgressDialog())
    }
}
