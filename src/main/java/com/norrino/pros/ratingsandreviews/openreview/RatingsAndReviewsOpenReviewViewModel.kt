/*
 * Backs a screen that asks customers for reviews by text message or email and hands out a
 * shareable review link. Button handlers log analytics, check the input and then either post a
 * review request through reviewsManager or push a one-shot ScreenEvent that the screen collects
 * from events. uiState only moves from None to Loading and back while a request is in flight.
 * Results, errors, permission prompts and previews all reach the screen as events rather than as
 * state.
 */
package com.norrino.pros.ratingsandreviews.openreview

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostResponse
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.EmailPreviewEvent
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.ImportContactsEvent
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.InvalidEmailErrorEvent
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.InvalidPhoneNumberErrorEvent
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.OnEmailEditChangeEvent
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.OnTextEditChangeEvent
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.RequestContactsPermissionEvent
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.SendTextEvent
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.ShowApiErrorEvent
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.ShowContactsPermissionRationaleDialogEvent
import com.norrino.pros.ratingsandreviews.openreview.ScreenEvent.ShowSuccessEvent
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.EmailValidator
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * dataStore may be null. The permission flag then always reads as false and is never stored, so
 * the rationale dialog can never be chosen.
 */
@HiltViewModel
class RatingsAndReviewsOpenReviewViewModel @Inject constructor(
    savesStateHandle: SavedStateHandle,
    private val reviewsManager: ReviewsManager,
    private val dataStore: PreferenceStore?,
    private val analyticsInterface: AnalyticsInterface,
    private val spInfoManager: SpInfoManager,
    private val dispatcherProvider: DispatcherProvider
): ViewModel() {


    companion object {
        private const val SNOWPLOW_CTA_IMPORT_FROM_CONTACTS_TAPPED = "Import from contacts tapped"
        private const val SNOWPLOW_CTA_SEND_TEXT_TAPPED  = "Send text review request tapped"
        private const val SNOWPLOW_CTA_SEND_EMAIL_TAPPED  = "Send email review request tapped"
        private const val SNOWPLOW_CTA_COPY_LINK_TAPPED = "Shareable review link copied"
        private const val SNOWPLOW_CTA_PREVIEW_EMAIL_TAPPED = "Preview email review request tapped"
    }
    /**
     * Arguments are read once from the saved state. showBackArrow below takes its value from them
     * on first access.
     */
    private val safeArgs = RatingsAndReviewsOpenReviewFragmentArgs.fromSavedStateHandle(savesStateHandle)

    private val _uiState = MutableStateFlow(OpenReviewScreenState(viewState = PreviewState.None))
    val uiState: StateFlow<OpenReviewScreenState> = _uiState.asStateFlow()

    /**
     * With no replay and no extra buffer, emit suspends until every current collector has taken
     * the event. An event sent while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<ScreenEvent>()
    val events: SharedFlow<ScreenEvent> = _events.asSharedFlow()

    val showBackArrow: Boolean by lazy {
        safeArgs.showBackArrow
    }

    /**
     * The rationale dialog is picked only when the caller reports no rationale is due and a
     * request was already recorded. For example, a first call with false finds the flag false, so
     * it stores true and asks. A second call with false then shows the dialog.
     */
    fun onContactsPermissionResult(
        shouldShowRequestPermissionRationale: Boolean,
    ) {
        val permissionRequested = dataStore?.get2(booleanPreferencesKey("CONTACTS_PERMISSION_REQUESTED")) ?: false
        if (!shouldShowRequestPermissionRationale && permissionRequested) {
            sendEvent(ShowContactsPermissionRationaleDialogEvent)
        } else {
            // The flag is written before the request event, so the next result already sees that a
            // request was made.
            dataStore?.put(booleanPreferencesKey("CONTACTS_PERMISSION_REQUESTED"), true)
            sendEvent(RequestContactsPermissionEvent)
        }
    }

    fun onImportFromContactsClicked() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.REQUEST_REVIEWS.description,
            AnalyticsUserAction.CONTACTS_ICON.description
        )

        sendEvent(ImportContactsEvent)
    }

    fun trackImportFromContacts() {
        analyticsInterface.trackEvent(eventName = SNOWPLOW_CTA_IMPORT_FROM_CONTACTS_TAPPED)
    }

    fun onPhoneEnabledChanged(isEnabled: Boolean) {
        sendEvent(OnEmailEditChangeEvent(isEnabled))
    }

    fun onEmailEnabledChanged(isEnabled: Boolean) {
        sendEvent(OnTextEditChangeEvent(isEnabled))
    }

    /**
     * reviewLink is fetched from the manager on every read and is not cached here.
     */
    val reviewLink
        get() = reviewsManager.getReviewLink()

    fun trackRequestReviewsView() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.REQUEST_REVIEWS.description)
    }

    /**
     * Only the sent screen view is always tracked. The text event needs both SMS content in the
     * response and a non-empty phone. A null smsContent or an empty phone ends the method after
     * tracking.
     */
    fun handleReviewSent(
        response: OpenReviewPostResponse,
        formattedPhone: String
    ) {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.REVIEW_REQUEST_SENT.description
        )
        response.smsContent?.takeIf {
            formattedPhone.isNotEmpty()
        }?.let {
            sendEvent(
                SendTextEvent(
                    phone = formattedPhone,
                    smsContent = it
                )
            )
        }
    }

    /**
     * Both spId and entityId come from the same entityId. Phone input is passed as given, so
     * callers must clean it first; sendTextReview does that.
     */
    fun requestOpenReview(
        requestValue: String,
        isText: Boolean
    ) {
        if (isText) {
            analyticsInterface.trackClick(
                AnalyticsScreenLocation.REQUEST_REVIEWS.description,
                AnalyticsUserAction.REQUEST_REVIEW_BY_PHONE_CLICKED.description
            )
        } else {
            analyticsInterface.trackClick(
                AnalyticsScreenLocation.REQUEST_REVIEWS.description,
                AnalyticsUserAction.REQUEST_REVIEWS_BY_EMAIL_CLICKED.description
            )
        }
        val spInfo = spInfoManager.requireSpInfo()

        val requestBody = if (isText) {
            OpenReviewPostBody(
                spId = spInfo.entityId.toInt(),
                entityId = spInfo.entityId.toInt(),
                phone = requestValue
            )
        } else {
            // Email is trimmed here because sendEmailReview only trims a copy for validation.
            OpenReviewPostBody(
                spId = spInfo.entityId.toInt(),
                entityId = spInfo.entityId.toInt(),
                toAddress = requestValue.trim()
            )
        }


        // This one call serves both channels, and the body decides which. onStart and onCompletion
        // bracket every outcome, so the Loading state is reset to None after success, an API
        // error or a thrown exception.
        reviewsManager.requestOpenReviewByEmail(requestBody).onStart {
            _uiState.value = OpenReviewScreenState(viewState = PreviewState.Loading)
        }.onEach { response ->
            if (response.errorMessage.isNullOrBlank()) {
                if (isText) {
                    // For text, requestValue is the digits-only phone that sendTextReview built.
                    handleReviewSent(response, requestValue)
                } else {
                    sendEvent(ShowSuccessEvent)
                }
            } else {
                analyticsInterface.trackEvent(
                    eventName = AnalyticsScreenLocation.OPEN_REVIEW_REQUEST_ERROR_DIALOG.description,
                    additionalProperties = mapOf("description" to (response.errorTitle +": "+response.errorMessage))
                )
                sendEvent(ShowApiErrorEvent(response.errorMessage))
            }
        }.catch {
            // catch sees exceptions from the request flow and from the onEach block above it. It
            // logs them and sends the error event with no message.
            Timber.e(it)
            sendEvent(ShowApiErrorEvent())
        }.onCompletion {
            _uiState.value = OpenReviewScreenState(viewState = PreviewState.None)
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    fun sendEmailReview(email: String) {
        analyticsInterface.trackEvent(eventName = SNOWPLOW_CTA_SEND_EMAIL_TAPPED)
        if (EmailValidator.isValid(email.trim())) {
            requestOpenReview(email, false)
        } else {
            sendEvent(InvalidEmailErrorEvent)
        }
    }

    fun sendTextReview(phone: String) {
        analyticsInterface.trackEvent(eventName = SNOWPLOW_CTA_SEND_TEXT_TAPPED)
        // A non-empty result from the validator is treated as an error, and an empty one as a
        // valid number.
        if (PhoneNumberValidator.validatePhoneNumber(phone).isNotEmpty()) {
            sendEvent(InvalidPhoneNumberErrorEvent)
        } else {
            // Brackets, dashes, spaces and plus signs are stripped. For example, "+1 (555)
            // 123-4567" becomes "15551234567" before the request.
            requestOpenReview(phone.trim().replace("(", "").replace(")", "").replace("-", "").replace(" ", "").replace("+", ""), true)
        }
    }

    /**
     * Each event gets its own coroutine, so a caller never suspends while the screen is slow to
     * collect.
     */
    fun sendEvent(event: ScreenEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * A copy is logged twice: as a click on the request screen and as a named event.
     */
    fun trackShareableLinkCopied() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.REQUEST_REVIEWS.description,
            AnalyticsUserAction.REQUEST_REVIEW_SHAREABLE_LINK_CLICKED.description
        )

        analyticsInterface.trackEvent(eventName = SNOWPLOW_CTA_COPY_LINK_TAPPED)
    }

    /**
     * The preview is logged the same two ways before the preview event is sent.
     */
    fun trackPreviewEmailTapped() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.REQUEST_REVIEWS.description,
            AnalyticsUserAction.REQUEST_REVIEW_PREVIEW_EMAIL.description
        )
        analyticsInterface.trackEvent(eventName = SNOWPLOW_CTA_PREVIEW_EMAIL_TAPPED)

        sendEvent(
            EmailPreviewEvent
        )
    }

}
