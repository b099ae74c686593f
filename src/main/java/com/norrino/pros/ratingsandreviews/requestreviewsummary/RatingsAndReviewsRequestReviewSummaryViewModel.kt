/*
 * Backs the review-request summary screen by loading three independent sections: the pro's overall
 * rating, recent leads that can be asked for a review, and the Google reviews import or remove
 * section. Each load is a flow launched in viewModelScope on the io dispatcher, and each writes a
 * StateFlow that the screen observes. The three per-section loading flags are combined into
 * isLoading, which is true while any of them is true. One-off actions such as dialogs, navigation
 * and opening a browser go out through the event SharedFlow rather than through state. Google
 * sign-in comes back through the ssoCode argument, which parseSsoCode turns into an auth code that
 * postAccessCode submits.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.apprating.RateThisAppTriggersRepository
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.network.AlRepository
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReviewRepository
import com.norrino.pros.ratingsandreviews.importreview.repository.Origin
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.model.RatingsAndReviewsCustomer
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository
import com.norrino.pros.utilities.roundToOneDecimal
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.orTrue
import com.norrino.pros.webservice.SimpleSuccessResponse
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.LeadAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceProviderAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceRequestAttributes
import com.norrino.sharedcomponents.analytics.model.events.ReviewRequest
import com.norrino.sharedcomponents.split.SplitRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import org.joda.time.DateTime
import retrofit2.HttpException
import timber.log.Timber

/**
 * Hilt supplies every dependency; savedStateHandle provides both the navigation arguments and the
 * parseSsoCode flag that survives process recreation.
 */
@HiltViewModel
class RatingsAndReviewsRequestReviewSummaryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val reviewsV3Repository: ReviewsRepository,
    internal val splitRepository: SplitRepository,
    private val alRepositoryProvider: AlRepository,
    internal val importGoogleReviewsRepository: GoogleReviewRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val rateThisAppTriggersRepository: RateThisAppTriggersRepository,
    private val reviewsManager: ReviewsManager,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Read once at construction; ssoCode feeds parseSsoCode and fromBottomNav is forwarded by
     * requestMoreReviews.
     */
    private val safeArgs = RatingsAndReviewsRequestReviewSummaryFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Holds defaults until getReviews emits, then each emission replaces the whole object rather
     * than copying fields.
     */
    private val _reviewsUiState = MutableStateFlow(ReviewsUiState())
    val reviewsUiState = _reviewsUiState.asStateFlow()

    /**
     * Replaced wholesale by loadGoogleReviewsSection, but patched with copy by
     * removeGoogleReviewsClicked after a successful delete.
     */
    private val _googleReviewsUiState = MutableStateFlow(GoogleReviewsUiState())
    val googleReviewsUiState = _googleReviewsUiState.asStateFlow()

    /**
     * The list getRecentLeads builds; sendReviewRequest later swaps single rows in it through
     * replaceElement instead of reloading.
     */
    private val _customersSource = MutableStateFlow<List<RatingsAndReviewsCustomer>>(emptyList())
    val customersSource = _customersSource.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _event = MutableSharedFlow<ReviewsEvent>()
    val event = _event.asSharedFlow()

    /**
     * Each flag starts true, so isLoading starts true before any load runs. Each load sets its own
     * flag in onStart and clears it in onCompletion, which also runs on failure and cancellation,
     * so a failed load still stops the spinner.
     */
    private val _reviewsLoading = MutableStateFlow(true)
    private val _recentLeadsLoading = MutableStateFlow(true)
    private val _googleReviewsLoading = MutableStateFlow(true)

    // get all loading flows state and combine to drive UI state loading
    val isLoading = combine(
        _reviewsLoading, _recentLeadsLoading, _googleReviewsLoading
    ) { reviewsLoading, recentLeadsLoading, doesServiceLinkExistLoading ->
        reviewsLoading.or(recentLeadsLoading).or(doesServiceLinkExistLoading)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Kept so that a repeated tap or reload cancels the previous run before starting a new one;
     * the other loads return their Job or keep none.
     */
    private var deleteGoogleReviews: Job? = null
    private var getGoogleReviews: Job? = null
    private var ssoWithGoogleJob: Job? = null

    /**
     * Launches a coroutine so that non-suspending callers can emit into the SharedFlow.
     */
    fun postEvent(event: ReviewsEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Wraps the Rx call in a flow through await, then maps each lead to a display row and replaces
     * the whole customer list. The returned Job lets the caller cancel the load, and MONTHS and
     * MAX_LEADS are passed as the two limits of the query.
     */
    fun getRecentLeads(): Job {
        return flow {
            emit(
                reviewsManager.getRecentLeads(MONTHS, MAX_LEADS).await()
            )
        }.onStart {
            // Set here rather than up front so that every restart of the flow shows loading again.
            _recentLeadsLoading.value = true
        }.onCompletion {
            _recentLeadsLoading.value = false
        }.onEach {
            // For each lead, the locally known sent state is looked up; when nothing is recorded
            // it falls back to not sent, with the current time as the sent date.
            _customersSource.value = it.map { lead ->
                val (requestSent, sentDate) = reviewsManager.getReviewSentStatus(
                    srOid = lead.serviceRequestId,
                    consumerId = lead.consumerId,
                    defaultSent = false,
                    defaultTimestamp = DateTime.now().millis,
                )

                // The title falls back to an empty string and the lead date falls back to now when
                // the lead has no creation time. The sent date is formatted with a two-digit
                // month, day and year, then "@", then a 12-hour time with AM or PM, then the
                // device's short time zone name as a quoted literal. The max-attempts flag always
                // starts false here, and only sendReviewRequest sets it.
                return@map RatingsAndReviewsCustomer(
                    customerName = "${lead.consumerFirstName} ${lead.consumerLastName}",
                    leadId = lead.leadId,
                    leadTitle = lead.taskDescription ?: "",
                    leadStatus = LeadStatus.Companion.findByLeadMgmtStatus(lead),
                    leadDate = DateTime(lead.leadCreateDateTime?.time ?: DateTime.now()),
                    consumerId = lead.consumerId,
                    serviceRequestId = lead.serviceRequestId,
                    requestSent = requestSent,
                    requestSentDate = sentDate,
                    isMaxRequestReviewAttemptsSent = false,
                    leadStatusText = resourceProvider.getFormattedString(
                        R.string.leads_status,
                        getStatusLabel(LeadStatus.Companion.findByLeadMgmtStatus(lead))
                    ),
                    requestSentDatetimeText = resourceProvider.getFormattedString(
                        R.string.request_sent_date_time,
                        sentDate.toString(
                            "MM/dd/yy '@' hh:mm a '${
                                TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
                            }'", Locale.US
                        )
                    ),
                    leadsStatusDrawable = resourceProvider.getDrawable(R.drawable.status_pipeline_shape)
                        ?.apply {
                            // The drawable is tinted with the colour chosen for this lead's
                            // status, so each row's status pill matches its label.
                            setTint(
                                resourceProvider.getColor(
                                    getStatusColorResId(LeadStatus.Companion.findByLeadMgmtStatus(lead))
                                )
                            )
                        },
                    click = ::sendReviewRequest
                )
            }
        }.catch {
            // An HTTP 304 Not Modified ends the flow quietly and leaves the previous list in
            // place. Any other failure, including one thrown while mapping rows in onEach above,
            // shows the error dialog.
            if (it is HttpException && it.code() == 304) return@catch
            _event.emit(
                ReviewsEvent.ShowErrorDialog(
                    title = "Error Loading Customers",
                    body = "There was an error loading your recent customers.",
                )
            )
        }.flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Collects the repository's overall reviews. Every emission rebuilds the rating section, and
     * the returned Job lets the caller cancel the collection.
     */
    fun getReviews(): Job {
        return reviewsV3Repository.getOverallReviews()
            .onStart {
                _reviewsLoading.value = true
            }.onCompletion {
                _reviewsLoading.value = false
            }.onEach {
                // Records the rate-this-app trigger on every emission that reports recent positive
                // reviews, not just the first.
                if (it.hasRecentPositiveReviews) rateThisAppTriggersRepository.saveTriggers(
                    RateThisAppTriggers.RECENT_GOOD_REVIEWS
                )
                // The raw average is kept as overallRatingAvg, while the rounded value is shown
                // and reported to analytics, falling back to 0.0 if rounding gives null. See
                // reviews only shows when at least one review came back.
                _reviewsUiState.value = ReviewsUiState(
                    isRatingContainerVisible = true,
                    isSeeReviewVisible = it.reviews.isNotEmpty(),
                    overallRatingAvg = it.summary.averageRating,
                    displayedRating = roundToOneDecimal(
                        it.summary.averageRating.toDouble()
                    ) ?: 0.0,
                    basedOnNReviewsText = resourceProvider.getFormattedString(
                        R.string.based_on_n_reviews,
                        it.summary.reviewCount
                    ),
                    reviewCount = it.summary.reviewCount
                )
            }.catch {
                // Logged and shown as a dialog, and onCompletion still clears the reviews loading
                // flag.
                Timber.e(it)
                _event.emit(
                    ReviewsEvent.ShowErrorDialog(
                        title = "Error Loading Reviews",
                        body = "There was an error loading your reviews.",
                    )
                )
            }.flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)

    }

    /**
     * The chain runs in order: the OIDC session check, then the feature flag, then the connection
     * check, which together decide between the import and remove layouts. Earlier runs are
     * cancelled so that only the latest result writes state.
     */
    fun loadGoogleReviewsSection() {
        getGoogleReviews?.cancel()
        getGoogleReviews = flow {
            // A null or false first value counts as not authed. The exception skips every later
            // step and is only logged in catch, so the section state is left unchanged.
            if (alRepositoryProvider.observeSessionValid().first() != true) {
                throw Exception("User is not authed with OIDC for Google reviews")
            }
            emit(true)
        }.map {
            // Only the current flag value is read, so a later change to the flag has no effect
            // until this method is called again.
            splitRepository.isReactNativeTreatmentEnabledFlow.first()
        }.map { reactNativeTreatmentEnabled ->
            val connected = reactNativeTreatmentEnabled ||
                importGoogleReviewsRepository.isConnected().first()
            if (!connected) ImportGoogleReviews.SHOW_IMPORT
            else ImportGoogleReviews.SHOW_DELETE
        }.onStart {
            _googleReviewsLoading.value = true
        }.onCompletion {
            _googleReviewsLoading.value = false
        }.onEach {
            // Maps the decision to a complete section state. UNKNOWN resets the state to defaults.
            _googleReviewsUiState.value = when (it) {
                ImportGoogleReviews.SHOW_IMPORT -> {
                    GoogleReviewsUiState(
                        isImportShowGoogleReviews = true,
                        isGoogleReviewsSectionVisible = true,
                        addGoogleReviewsHeaderText = resourceProvider.getString(R.string.add_google_reviews),
                        addGoogleReviewsSubHeaderText = resourceProvider.getString(R.string.connect_your_google_business_profile_to_import_up_to_5_reviews),
                        importGoogleReviewsButtonText = resourceProvider.getString(R.string.import_google_reviews)
                    )
                }
                ImportGoogleReviews.SHOW_DELETE -> {
                    val subHeaderFirstHalf =
                        resourceProvider.getString(R.string.remove_reviews_sub_header_first_half)
                    val subHeader =
                        "$subHeaderFirstHalf ${resourceProvider.getString(R.string.remove_reviews_sub_header_second_half)}"
                    // Only the first half is bold. For a first half of n characters, the span
                    // covers indices 0 to n-1, and the joining space and second half stay regular.
                    val subHeaderText = SpannableString(subHeader).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            subHeaderFirstHalf.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }

                    GoogleReviewsUiState(
                        isImportShowGoogleReviews = false,
                        isGoogleReviewsSectionVisible = true,
                        addGoogleReviewsHeaderText = resourceProvider.getString(R.string.remove_reviews_from_google_header),
                        addGoogleReviewsSubHeaderText = subHeaderText,
                        importGoogleReviewsButtonText = resourceProvider.getString(R.string.remove_google_reviews),
                    )
                }
                ImportGoogleReviews.UNKNOWN -> GoogleReviewsUiState()
            }

        }.catch {
            // No dialog is shown here, so both a missing session and a network error leave only a
            // log line. The loading flag is still cleared.
            Timber.e(it)
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * Cancels any earlier sign-in attempt, then fetches the Google auth URL tagged with the
     * REVIEWS origin and asks the screen to open it in an external browser.
     */
    fun importGoogleReviewsClicked() {
        trackImportGoogleReviewsClicked()
        ssoWithGoogleJob?.cancel()
        ssoWithGoogleJob = importGoogleReviewsRepository.getAuthUrl(Origin.REVIEWS)
            .onStart {
                // ShowLoading is emitted before the request, and because onCompletion sits after
                // catch, HideLoading always comes last, even after the error event.
                _event.emit(ReviewsEvent.ShowLoading)
            }
            .onEach {
                _event.emit(ReviewsEvent.ShowExternalBrowser(it!!))
            }
            .catch {
                Timber.e(it)
                _event.emit(ReviewsEvent.ShowSsoGenericError)
            }
            .onCompletion {
                _event.emit(ReviewsEvent.HideLoading)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Exchanges the auth code for a connection. A true response navigates to the import screen and
     * carries originValue along; false or null shows the generic sign-in error. No Job is kept, so
     * repeated calls are not cancelled.
     */
    private fun postAccessCode(authCode: String, originValue: Int) {
        importGoogleReviewsRepository.submitAuthCode(authCode)
            .onStart {
                _event.emit(ReviewsEvent.ShowLoading)
            }
            .onEach { response ->
                if (response == true) {
                    _event.emit(
                        ReviewsEvent.NavigateToImportGoogleReviewsScreen(
                            originValue,
                        )
                    )
                } else {
                    _event.emit(ReviewsEvent.ShowSsoGenericError)
                }
            }
            .catch { error ->
                Timber.e(error)
                _event.emit(ReviewsEvent.ShowSsoGenericError)
            }
            .onCompletion {
                // Cleared on every outcome, including failure, so the same ssoCode is not
                // submitted again when the screen is recreated.
                savedStateHandle["parseSsoCode"] = false
                _event.emit(ReviewsEvent.HideLoading)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Runs only while the saved flag is true and an ssoCode argument exists. For a query such as
     * "state=2&code=abc123&scope=x", the regex yields "abc123" and the text before "&code=" is
     * "state=2", whose last character gives origin 2. Only one character is taken, so "origin=12"
     * yields 2, and a non-digit yields 0. When no code matches, an empty string is still posted.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun parseSsoCode() {
        if (isParseSsoCode()) {
            safeArgs.ssoCode?.let { uriString ->
                val matcher = Pattern.compile("code=([^&]*)").matcher(uriString)
                val authCode: String = if (matcher.find()) {
                    matcher.group(1)
                } else {
                    ""
                }
                // the origin is the last character before "&code="
                val originString = uriString.split("&code=").firstOrNull()?.last() ?: 0
                val origin: Int = originString.toString().toIntOrNull() ?: 0
                postAccessCode(authCode, origin)
            }
        }
    }

    /**
     * On a true result, the section flips back to the import layout through copy, keeping any
     * other fields. A false result or an exception shows the delete error. Loading is hidden on
     * every outcome, and earlier delete runs are cancelled first.
     */
    fun removeGoogleReviewsClicked() {
        trackRemoveGoogleReviewsClicked()
        deleteGoogleReviews?.cancel()
        deleteGoogleReviews =
            importGoogleReviewsRepository.deleteGoogleReviews().onStart {
                _event.emit(ReviewsEvent.ShowLoading)
            }.onEach {
                if (it) {
                    _googleReviewsUiState.value = _googleReviewsUiState.value.copy(
                        isImportShowGoogleReviews = true,
                        isGoogleReviewsSectionVisible = true,
                        addGoogleReviewsHeaderText = resourceProvider.getString(R.string.add_google_reviews),
                        addGoogleReviewsSubHeaderText = resourceProvider.getString(R.string.connect_your_google_business_profile_to_import_up_to_5_reviews),
                        importGoogleReviewsButtonText = resourceProvider.getString(R.string.import_google_reviews)
                    )
                    _event.emit(ReviewsEvent.ShowDeleteGoogleReviewsSuccess)
                } else {
                    _event.emit(ReviewsEvent.ShowDeleteGoogleReviewsError)
                }
            }.catch {
                Timber.w(it)
                _event.emit(ReviewsEvent.ShowDeleteGoogleReviewsError)
            }.onCompletion {
                _event.emit(ReviewsEvent.HideLoading)
            }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * Analytics are sent only when showBackArrow is true, but navigation always happens, carrying
     * the flag and whether the screen was opened from the bottom navigation.
     */
    fun requestMoreReviews(
        showBackArrow: Boolean
    ) {
        if (showBackArrow) {
            analyticsInterface.trackClick(
                AnalyticsScreenLocation.REVIEWS.description,
                AnalyticsUserAction.REQUEST_MORE_REVIEWS.description
            )
            analyticsInterface.trackEvent(eventName = SNOWPLOW_EVENT_CTA_REQUEST_MORE_REVIEWS_TAPPED)
        }
        postEvent(
            ReviewsEvent.NavigateToOpenReviews(showBackArrow, safeArgs.fromBottomNav)
        )
    }

    /**
     * Sends the tap event, then asks the screen to open the full reviews list.
     */
    fun seeReviews() {
        analyticsInterface.trackEvent(eventName = SNOWPLOW_EVENT_CTA_SEE_REVIEWS_TAPPED)
        postEvent(ReviewsEvent.NavigateToAllReviewsV3)
    }

    /**
     * Bound as each row's click, so it receives the row object that was tapped. The click
     * analytics differ between a first send and a resend.
     */
    fun sendReviewRequest(customer: RatingsAndReviewsCustomer) {
        if (customer.requestSent) {
            analyticsInterface.trackClick(
                AnalyticsScreenLocation.REVIEWS.description,
                AnalyticsUserAction.RESEND_REVIEW_REQUEST.description
            )
        } else {
            analyticsInterface.trackClick(
                AnalyticsScreenLocation.REVIEWS.description,
                AnalyticsUserAction.REVIEW_BUTTON.description
            )
        }
        analyticsInterface.trackComponentTap(
            SNOWPLOW_EVENT_REVIEWS_SCREEN_CTA_REQUEST_REVIEW_BUTTON_TAPPED,
            listOf(
                LeadAttributes(leadId = customer.leadId.toString()),
                ServiceRequestAttributes(srId = customer.serviceRequestId.toInt())
            )
        )
        // The response has three outcomes. If success resolves true, the send is recorded and the
        // row is marked as sent now. If success is false with a message, the row is flagged as at
        // its attempt limit and the server message is shown with the customer's name. A false
        // result without a message, or a null response, shows the generic not-sent dialog.
        flow {
            emit(reviewsManager.requestClosedReview(customer.serviceRequestId, customer.consumerId).await())
        }.onEach { response: SimpleSuccessResponse? ->
            if (response != null) {
                // success is resolved through orTrue before it is checked.
                val success = response.success.orTrue()
                if (success) {
                    analyticsInterface.trackSnowplowEvent(
                        ReviewRequest(), listOf(
                            LeadAttributes(leadId = customer.leadId.toString()),
                            ServiceRequestAttributes(srId = customer.serviceRequestId.toInt())
                        )
                    )
                    val sentDate = DateTime.now()
                    // update retries the transform if the list changes concurrently, and
                    // replaceElement receives the tapped instance together with its updated copy.
                    _customersSource.update { list -> list.replaceElement(
                        customer, customer.copy(
                            requestSent = true,
                            requestSentDate = sentDate,
                            requestSentDatetimeText = resourceProvider.getFormattedString(
                                R.string.request_sent_date_time,
                                sentDate.toString(
                                    "MM/dd/yy '@' hh:mm a '${
                                        TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
                                    }'", Locale.US
                                )
                            )
                        )
                    )
                    }
                } else if (response.message != null) {
                    analyticsInterface.trackScreenView(
                        AnalyticsScreenLocation.MAX_REVIEW_REQUEST.description
                    )

                    // Only the max-attempts flag changes on this row; its sent state and date are
                    // left as they were.
                    _customersSource.update { list -> list.replaceElement(
                        customer, customer.copy(
                            isMaxRequestReviewAttemptsSent = true
                        )
                    )
                    }

                    _event.emit(
                        ReviewsEvent.ShowErrorDialog(
                            title = resourceProvider.getString(R.string.request_review_error_title),
                            body = "${customer.customerName}: ${response.message!!}",
                        )
                    )
                } else _event.emit(
                    ReviewsEvent.ShowErrorDialog(
                        title = resourceProvider.getString(R.string.request_not_sent),
                        resourceProvider.getString(R.string.default_error_message),
                    )
                )
            } else _event.emit(
                ReviewsEvent.ShowErrorDialog(
                    title = resourceProvider.getString(R.string.request_not_sent),
                    resourceProvider.getString(R.string.default_error_message),
                )
            )
        }.catch {
            // Any exception from the request or the handling above is logged and reported with the
            // customer-loading dialog text.
            Timber.e(it)
            _event.emit(
                ReviewsEvent.ShowErrorDialog(
                    title = "Error Loading Customers",
                    body = "There was an error loading your recent customers.",
                )
            )
        }.flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Reads the current rating state, so if this is called before getReviews emits, it reports the
     * default rating and count.
     */
    fun trackScreenView() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.REVIEWS.description,
        )
        analyticsInterface.trackPageView(
            AnalyticsScreenLocation.REVIEWS.description,
            listOf(
                ServiceProviderAttributes(
                    averageRatingDecimal = _reviewsUiState.value.displayedRating,
                    reviewCount = _reviewsUiState.value.reviewCount,
                )
            )
        )
    }

    /**
     * A missing key reads as false; postAccessCode writes false once a submit finishes.
     */
    fun isParseSsoCode(): Boolean = savedStateHandle.get<Boolean>("parseSsoCode") ?: false

    /**
     * Returns a colour resource for the row tint. ClosedLost and ClosedCancelled share one gray,
     * and null or any unlisted status returns -1.
     */
    fun getStatusColorResId(leadStatus: LeadStatus?): Int {
        return when (leadStatus) {
            LeadStatus.Initial -> R.color.status_initial
            LeadStatus.Connected -> R.color.status_connected
            LeadStatus.Selling -> R.color.status_selling
            LeadStatus.InProgressWon -> R.color.haOrange
            LeadStatus.InvoiceSent -> R.color.status_invoice_sent
            LeadStatus.PaymentReceived -> R.color.status_payment_received
            LeadStatus.ContactAndQualify -> R.color.status_contact_qualify
            LeadStatus.EstimateSent -> R.color.status_estimate_sent
            LeadStatus.ClosedWon -> R.color.status_closed_won_job
            LeadStatus.ClosedLost -> R.color.gray_6
            LeadStatus.ClosedCancelled -> R.color.gray_6
            else -> -1
        }
    }

    /**
     * Null or any unlisted status gives an empty label, which is still formatted into the
     * leads_status text.
     */
    fun getStatusLabel(leadStatus: LeadStatus?): String {
        return when (leadStatus) {
            LeadStatus.Initial -> resourceProvider.getString(R.string.lead_status_initial)
            LeadStatus.Connected -> resourceProvider.getString(R.string.lead_status_connected)
            LeadStatus.Selling -> resourceProvider.getString(R.string.lead_status_selling)
            LeadStatus.InProgressWon -> resourceProvider.getString(R.string.lead_status_in_progress)
            LeadStatus.InvoiceSent -> resourceProvider.getString(R.string.lead_status_invoice_sent)
            LeadStatus.PaymentReceived -> resourceProvider.getString(R.string.lead_status_payment_received)
            LeadStatus.ContactAndQualify -> resourceProvider.getString(R.string.lead_status_contact)
            LeadStatus.EstimateSent -> resourceProvider.getString(R.string.lead_status_estimate_sent)
            LeadStatus.ClosedWon -> resourceProvider.getString(R.string.lead_status_closed_won)
            LeadStatus.ClosedLost -> resourceProvider.getString(R.string.lead_status_closed_lost)
            LeadStatus.ClosedCancelled -> resourceProvider.getString(R.string.lead_status_closed_cancelled)
            else -> ""
        }
    }

    /**
     * Built on first access and then cached for the ViewModel's lifetime, so later changes to the
     * link in reviewsManager are not picked up.
     */
    val sharableLink: String by lazy { buildSharableLink() }

    /**
     * Analytics only; the copy itself is done by the caller.
     */
    fun onShareableLinkCopied() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.REVIEWS.description,
            AnalyticsUserAction.SHAREABLE_LINK.description
        )
        analyticsInterface.trackEvent(eventName = SNOWPLOW_EVENT_CTA_COPY_LINK_TAPPED)
    }

    /**
     * Delegates to reviewsManager; it is called only once, through the lazy sharableLink.
     */
    private fun buildSharableLink(): String = reviewsManager.getReviewLink()

    /**
     * Called first in importGoogleReviewsClicked, so the tap is recorded even if fetching the auth
     * URL fails.
     */
    private fun trackImportGoogleReviewsClicked() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.REVIEWS.description,
            AnalyticsScreenLocation.IMPORT_GOOGLE_REVIEWS.description
        )
        analyticsInterface.trackEvent(eventName = SNOWPLOW_EVENT_CTA_IMPORT_REVIEWS_NOW_TAPPED)
    }

    /**
     * Records the remove tap; it is called before the delete request starts.
     */
    fun trackRemoveGoogleReviewsClicked() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.REVIEWS.description,
            AnalyticsScreenLocation.REMOVE_GOOGLE_REVIEWS.description
        )
    }

    /**
     * The string constants are sent as analytics event names. MONTHS and MAX_LEADS bound the
     * recent-leads query.
     */
    companion object {
        /**
         * Not private, unlike the other event names, so code outside this class can reference it.
         */
        const val SNOWPLOW_EVENT_REVIEWS_SCREEN_CTA_REQUEST_REVIEW_BUTTON_TAPPED =
            "Request review button tapped"
        private const val SNOWPLOW_EVENT_CTA_IMPORT_REVIEWS_NOW_TAPPED = "Import reviews now tapped"
        private const val SNOWPLOW_EVENT_CTA_REQUEST_MORE_REVIEWS_TAPPED = "Request more reviews tapped"
        private const val SNOWPLOW_EVENT_CTA_SEE_REVIEWS_TAPPED = "See reviews tapped"
        private const val SNOWPLOW_EVENT_CTA_COPY_LINK_TAPPED = "Shareable review link copied"
        private const val MONTHS = 2
        private const val MAX_LEADS = 100
    }

}
