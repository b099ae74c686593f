/*
 * Drives the instant-connect lead screen. loadData fetches the lead once by token, then either
 * starts a response countdown, looks up an already accepted lead's id, or reports the lead as
 * expired, and always marks the opportunity read. Continuous state is published through isLoading,
 * countDownStep and uiState. One-off UI effects go through the event shared flow, mostly via
 * postEvent. icLeadModel must be loaded before connectToLead, onNotInterestedClicked or
 * markOpportunityAsRead run. leadId, set from a connect response, is what the after-call timer and
 * the already-accepted dialog hand on.
 */
package com.norrino.pros.instantconnect

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.instantconnect.webservice.model.InstantConnectLeadModel
import com.norrino.pros.instantconnect.webservice.model.InstantConnectResponseModel
import com.norrino.pros.opportunitycenter.OppCenterManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

@HiltViewModel
class InstantConnectViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val spInfoManager: SpInfoManager,
    private val instantConnectManager: InstantConnectManager,
    private val oppCenterManager: OppCenterManager,
    private val dispatcherProvider: DispatcherProvider,
    private val periodicSyncManager: PeriodicSyncManager,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val mapboxGeocodingBuilder: MapboxGeocoding.Builder,
    private val splitRepository: SplitRepository
) : ViewModel() {
    /**
     * Read once at construction; every lazy argument property below derives from it.
     */
    private val safeArgs = InstantConnectFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Kept so onConnectClicked can stop the countdown; the after-call job from startAfterCallJob
     * is not stored and cannot be cancelled here.
     */
    private var countDownJob: Job? = null
    /**
     * Stays 0 until handleConnectResponse stores a connect response's lead id; events built from
     * it use whatever value it holds at that moment.
     */
    private var leadId = 0
    /**
     * Wall-clock start of the countdown, used to compute elapsedTimerInterval on each tick.
     */
    private var startTimeInMillis = -1L
    /**
     * -1 means no after-call timer has started; otherwise the instant ten seconds after it
     * started, checked by loadData when the screen is re-entered.
     */
    private var startCallTimeInMillis = -1L
    /**
     * -1 until the countdown starts; then the instant the response window ends, checked by
     * loadData on re-entry.
     */
    private var spExpiryTimeStamp = -1L

    /**
     * Starts true so the screen shows loading before the first fetch; loadData's onCompletion
     * clears it whether the fetch succeeds or fails.
     */
    private var _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()
    private val _countDownStep = MutableStateFlow(CountDownStep())
    val countDownStep = _countDownStep.asStateFlow()
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    /**
     * No replay and no buffer, so an effect emitted while nothing collects event is dropped, not
     * queued.
     */
    private val _event = MutableSharedFlow<UiEffect>()
    val event = _event.asSharedFlow()

    /**
     * Assigned only in loadData, whose isInitialized check makes the fetch happen once per
     * ViewModel.
     */
    @VisibleForTesting
    lateinit var icLeadModel: InstantConnectLeadModel

    private val pushLink: String? by lazy { safeArgs.pushLinkToken }
    /**
     * An empty token falls back to the push-link token. icToken is null only when token
     * is empty and there is no push link.
     */
    private val icToken: String? by lazy { safeArgs.token.ifEmpty { safeArgs.pushLinkToken } }
    private val pushNotification: Boolean by lazy { safeArgs.pushNotification }
    private val appInterrupt: Boolean by lazy { safeArgs.appInterrupt }

    /**
     * Evaluated once at construction, so a treatment change is seen only by a new ViewModel.
     */
    val showShowLeadDetailsRedesign =
        splitRepository.getTreatment(SplitTest.PRO_LEADS_LEAD_DETAILS_REDESIGN) == SplitTreatment.OnTreatment

    fun trackMobileAlertCancel() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
            "IC Mobile Number Alert: Cancel".lowercase()
        )
    }

    /**
     * After storing the number this calls connectToLead directly, without the call alert,
     * countdown cancel or after-call timer that onConnectClicked adds.
     */
    fun saveSpPhoneNumber(spPhoneNumber: String) {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
            "IC Mobile Number Alert: Save".lowercase()
        )
        spInfoManager.spPhoneNumber = spPhoneNumber
        connectToLead()
    }

    /**
     * Remaining seconds for each tick are timeLeftInSeconds minus the emitted value t. The initial
     * arc is the remaining share of 360 degrees: 90 seconds left of 120 gives 0.75 × 360 = 270.
     */
    fun setUpCountDown(timeLeftInSeconds: Int, timeDurationInSeconds: Int) {
        countDownJob = periodicSyncManager
            .intervalFlow(timeLeftInSeconds)
            .onStart {
                // Absolute deadline, so loadData can tell on re-entry whether the window ran out
                // while the screen was away.
                spExpiryTimeStamp = DateTime.now().plusSeconds(timeLeftInSeconds).millis
                startTimeInMillis = System.currentTimeMillis()

                _event.emit(
                    UiEffect.InitCountDown(
                        timeLeftInSeconds.toFloat() / timeDurationInSeconds * 360f,
                        timeLeftInSeconds
                    )
                )
            }
            .onEach { t ->
                val elapsedTimerInterval =
                    (System.currentTimeMillis() - startTimeInMillis) / 1000F * 1000F

                // computeTimeColors returns the timer colour first and the text colour second,
                // which is why get(0) and get(1) are read in that order.
                computeTimeColors((timeLeftInSeconds - t).toFloat()).apply {
                    _countDownStep.update {
                        it.copy(
                            elapsedTimerInterval = elapsedTimerInterval,
                            timerColor = get(0),
                            textColor = get(1),
                            timeExpireText = formatTimeLeft((timeLeftInSeconds - t).toFloat())
                        )
                    }
                }
            }.onCompletion { _event.emit(UiEffect.ShowLeadExpired) }
            .catch {
                // This runs after onCompletion, which also emits ShowLeadExpired, so a failing
                // interval flow reaches the UI through both operators.
                Timber.e(it)
                // Show lead expired on exception
                _event.emit(UiEffect.ShowLeadExpired)
            }.launchIn(viewModelScope)
    }

    @VisibleForTesting
    fun startAfterCallJob() {
        // Ten ticks after a connect tap, completion opens lead details with leadId as it stands
        // then, normally set by connectToLead's response by that point. If the flow fails, catch
        // emits ShowLeadExpired and onCompletion still emits the lead-details event.
        periodicSyncManager.intervalFlow(10)
            .onStart { startCallTimeInMillis = DateTime.now().plusSeconds(10).millis }
            .catch {
                Timber.e(it)
                _event.emit(UiEffect.ShowLeadExpired)
            }
            .onCompletion { _event.emit(UiEffect.ShowLeadDetailsActivity(leadId)) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Returns color resource ids, not color values. Both are red once no hours or minutes remain
     * and at most 15 seconds do. For example, 10 seconds gives red and red, while 75 seconds gives
     * minutes = 1 and so denim and haOrange.
     */
    private fun computeTimeColors(timeLeftInSeconds: Float): List<Int> {
        val OVER_999_HR = 999
        val timeCountdownRed = 15
        val secondsInMinute = 60
        val secondsInHour = (secondsInMinute * secondsInMinute).toFloat()
        val secondsInDay = secondsInHour * 24.toFloat()
        val hours = (timeLeftInSeconds / secondsInHour).toInt()
        var remaining = timeLeftInSeconds % secondsInDay
        remaining %= secondsInHour
        val minutes = (remaining / secondsInMinute).toInt()
        val seconds = (remaining % secondsInMinute).toInt()
        // Hours come from the full total rather than the day remainder, so the cap at 999 is what
        // bounds them.
        val finalHours = if (hours > OVER_999_HR) OVER_999_HR else hours
        val timer_color: Int
        val textColor: Int
        if (finalHours <= 0 && minutes <= 0 && seconds <= timeCountdownRed) {
            timer_color = R.color.red
            textColor = R.color.red
        } else {
            timer_color = R.color.denim
            textColor = R.color.haOrange
        }
        return listOf(timer_color, textColor)
    }

    /**
     * Examples: 7200 gives " 2 HR", 3700 gives " 1 HR" because seconds are hidden once an hour
     * remains, 125 gives " 2:05", and 45 gives ":45".
     */
    private fun formatTimeLeft(timeLeftInSeconds: Float): String {
        val OVER_999_HR = 999
        val secondsInMinute = 60
        val secondsInHour = (secondsInMinute * secondsInMinute).toFloat()
        val secondsInDay = secondsInHour * 24.toFloat()
        val hours = (timeLeftInSeconds / secondsInHour).toInt()
        var remaining = timeLeftInSeconds % secondsInDay
        remaining %= secondsInHour
        val minutes = (remaining / secondsInMinute).toInt()
        val seconds = (remaining % secondsInMinute).toInt()
        val finalHours = if (hours > OVER_999_HR) OVER_999_HR else hours
        val timeExpireText: String =
            if (finalHours > 0) {
                String.format(Locale.US, "%2d HR", finalHours)
            } else if (minutes in 1..<secondsInMinute) {
                String.format(Locale.US, "%2d:%02d", minutes, seconds)
            } else {
                String.format(Locale.US, ":%02d", seconds)
            }
        return timeExpireText
    }

    /**
     * A null spTaskName becomes an empty string, but null city, state or zip values are rendered
     * by the string template as the text "null".
     */
    private fun updateUiAddress(data: InstantConnectLeadModel) {
        _uiState.update {
            it.copy(
                spTaskName = data.spTaskName ?: "",
                cityStateZip = "${data.consumerCity}, " +
                        "${data.consumerState}, " +
                        "${data.consumerZip}"
            )
        }
    }

    private fun geocodeIfNeeded(data: InstantConnectLeadModel) {
        // An exact 0.0 in either coordinate counts as missing. The lookup is a forward search on
        // the consumer ZIP, limited to the US, and its answer arrives asynchronously through
        // ReverseGeocodeCallback.
        if (data.preciseLatitude == 0.0 || data.preciseLongitude == 0.0) {
            mapboxGeocodingBuilder
                .country("us")
                .query(data.consumerZip.orEmpty())
                .build()
                .enqueueCall(ReverseGeocodeCallback(data, this))
        }
    }

    /**
     * 409 needs the error body to tell accepted from expired. 400, 200 and 500 map directly to an
     * effect, and any other status produces no effect.
     */
    private fun handleConnectStatus(status: Int, throwable: Throwable) = when (status) {
        409 -> {
            handleHttpError(throwable)
        }

        400, 200 -> postEvent(UiEffect.ShowLeadExpired)

        500 -> postEvent(UiEffect.ShowInternalServerErrorDialog)

        else -> {}
    }

    /**
     * leadId is stored before the expiry decision, so it is kept even when the lead turns out
     * expired. When reached from connectToLead, canAccept is already true, so only the
     * notification status decides.
     */
    private fun handleConnectResponse(data: InstantConnectResponseModel) {
        val potLeadNotifStatus =
            PotentialLeadNotificationStatus.fromName(data.potLead?.notificationStatus)

        if (PotentialLeadNotificationStatus.TOO_SLOW == potLeadNotifStatus) {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
                "Connect-Too Slow".lowercase()
            )
        } else if (PotentialLeadNotificationStatus.EXPIRED == potLeadNotifStatus) {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
                "Connect-Expired".lowercase()
            )
        }

        leadId = data.leadId

        if (!data.canAccept
            || PotentialLeadNotificationStatus.TOO_SLOW == potLeadNotifStatus
            || PotentialLeadNotificationStatus.EXPIRED == potLeadNotifStatus
            || PotentialLeadNotificationStatus.DECLINED == potLeadNotifStatus
        ) {
            postEvent(UiEffect.ShowLeadExpired)
        }
    }

    /**
     * Any other lookup status is logged by loadData's catch but shows nothing.
     */
    private fun handleLookupStatus(status: Int) = when (status) {
        //Lead not found OR Internal Server Error
        400, 404, 500 -> postEvent(UiEffect.ShowLeadExpired)
        else -> {}
    }

    //Status 409
    private fun handleHttpError(e: Throwable){
        // The 409 error body is parsed as an InstantConnectResponseModel. ACCEPTED shows the
        // already-accepted dialog with the current leadId, and any other non-null status shows
        // expired. A null status, a non-HttpException, or any parse failure or null along the way
        // (caught through the !! operators) only logs, with no effect.
        try {
            if (e is HttpException) {
                val gson = Gson()
                val potentialLeadNotificationStatus =
                    gson.fromJson(
                        e.response()!!.errorBody()!!
                            .string(),
                        InstantConnectResponseModel::class.java
                    )?.potLead?.notificationStatus

                potentialLeadNotificationStatus?.let {
                    if (PotentialLeadNotificationStatus.fromName(it) == PotentialLeadNotificationStatus.ACCEPTED) {
                        postEvent(
                            UiEffect.ShowAlreadyAccepted(
                                leadId.toLong()
                            )
                        )
                    } else {
                        postEvent(UiEffect.ShowLeadExpired)
                    }
                }
            }
        } catch (jsonException: Exception) {
            Timber.e(jsonException, "Unable to check notification status")
        }
    }

    /**
     * Order: address state, optional geocode, then SetData, then the branch on whether the lead
     * can still be accepted, and finally marking the opportunity read, which happens on every
     * branch.
     */
    private fun handleLeadLoaded(potentialLead: InstantConnectLeadModel) {
        updateUiAddress(potentialLead)
        geocodeIfNeeded(potentialLead)

        postEvent(UiEffect.SetData(potentialLead))

        PotentialLeadNotificationStatus.fromName(potentialLead.potLeadNotifStatus)
            .also { potentialLeadNotificationStatus ->
                if (potentialLead.isLeadCanBeAccepted) {
                    analyticsInterface.trackScreen(
                        AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description
                    )
                    setUpCountDown(
                        potentialLead.responseWindowRemainingInSeconds,
                        potentialLead.responseWindowDurationInSeconds
                    )
                } else if (PotentialLeadNotificationStatus.ACCEPTED == potentialLeadNotificationStatus) {
                    // The lead was accepted already, so its lead id is looked up to open details,
                    // or the pipeline on failure.
                    findLeadIdFromSrOid(potentialLead.srOid.toLong())
                } else {
                    // These checks only choose an analytics event; this branch always ends with
                    // ShowLeadExpired.
                    if (potentialLead.isLeadAlreadyAccepted) {
                        analyticsInterface.trackEvent(
                            AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
                            "View-Too Slow".lowercase()
                        )
                    } else if (potentialLead.responseWindowRemainingInSeconds == 0) {
                        analyticsInterface.trackEvent(
                            AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
                            "View-Expired".lowercase()
                        )
                    }
                    postEvent(UiEffect.ShowLeadExpired)
                }
            }

        markOpportunityAsRead()
    }

    @VisibleForTesting
    fun connectToLead() {
        // Reads icLeadModel, so calling this before loadData has stored a lead throws
        // UninitializedPropertyAccessException. A response with canAccept false shows expired
        // without reaching handleConnectResponse, so leadId is not updated in that case.
        instantConnectManager.connect(icLeadModel.srOid.toLong(), icLeadModel.spId.toLong())
            .onEach {
                if (!it.canAccept) {
                    _event.emit(UiEffect.ShowLeadExpired)
                } else {
                    handleConnectResponse(it)
                }
            }
            .catch {
                Timber.e(it, "connectToLead failed. Lead expired?")
                handleConnectError(it)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Network failures, HTTP statuses and anything else map to separate effects; HTTP codes go
     * through handleConnectStatus.
     */
    private fun handleConnectError(it: Throwable) {
        if (it is IOException) {
            postEvent(UiEffect.ShowNetworkErrorDialog)
        } else if (it is HttpException) {
            handleConnectStatus(it.code(), it)
        } else {
            postEvent(UiEffect.ShowGenericErrorDialog)
        }
    }

    /**
     * Same split as handleConnectError, but HTTP codes go to the lookup-specific
     * handleLookupStatus.
     */
    private fun handleLoadError(throwable: Throwable) {
        if (throwable is IOException) {
            postEvent(UiEffect.ShowNetworkErrorDialog)
        } else if (throwable is HttpException) {
            handleLookupStatus(throwable.code())
        } else {
            postEvent(UiEffect.ShowGenericErrorDialog)
        }
    }

    fun findLeadIdFromSrOid(srOid: Long) {
        // Any failure falls back to the pipeline screen instead of an error dialog.
        instantConnectManager.findLeadId(srOid)
            .onEach { _event.emit(UiEffect.ShowLeadDetailsActivity(it)) }
            .catch { _event.emit(UiEffect.ShowPipelineActivity) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun loadData() {
        // The first call fetches the lead. A missing token is sent as an empty string, so the
        // failure comes back through handleLoadError.
        if (!this::icLeadModel.isInitialized) {
            instantConnectManager.getLeadModel(icToken ?: "")
                .onStart { _isLoading.update { true } }
                .onCompletion { _isLoading.update { false } }
                .onEach {
                    icLeadModel = it
                    handleLeadLoaded(it)
                }
                .catch {
                    Timber.e(it, "InstantConnectLeadModel data load failed!")
                    handleLoadError(it)
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        } else {
            // On later calls, such as returning to the screen, passed deadlines are acted on. If
            // both the after-call time and the countdown deadline have passed, both effects are
            // posted.
            if (startCallTimeInMillis != -1L && DateTime.now().isAfter(startCallTimeInMillis)) {
                postEvent(UiEffect.ShowLeadDetailsActivity(leadId))
            }
            if (spExpiryTimeStamp != -1L && DateTime.now().isAfter(spExpiryTimeStamp)) {
                postEvent(UiEffect.ShowLeadExpired)
            }
        }
    }

    fun trackOutsideZipCoverage() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
            "Outside ZIP Coverage".lowercase()
        )
    }

    fun trackLeadExpired() {
        analyticsInterface.trackScreen(
            "IC Opportunity Lead Expired".lowercase()
        )
    }

    private fun markOpportunityAsRead() {
        // blockingAwait holds an io-dispatcher thread until the call finishes; failures are only
        // logged and never reach the UI.
        flow { emit(oppCenterManager.markOpportunityAsRead(icLeadModel.srOid.toLong()).blockingAwait()) }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * The origin events are exclusive, checked in order: app interrupt first, then push
     * notification, then a missing token.
     */
    fun trackLeadOpened() {
        // Track android push link with analytics
        if (pushLink != null) {
            analyticsInterface.trackEvent(
                eventName = "Deep Link Opened".lowercase(),
                additionalProperties = mapOf("url".lowercase() to "$pushLink")
            )
        }

        // Compare against token to determine origin
        if (appInterrupt) {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
                "IC App Interrupt".lowercase()
            )
        } else if (pushNotification) {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
                "IC Push Opened".lowercase()
            )
        } else if (icToken == null) {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
                "IC SMS Link Opened".lowercase()
            )
        }

        // Without a token there is no lead to show, so the screen is sent straight to the expired
        // state after the Crashlytics log effect.
        if (icToken.isNullOrEmpty()) {
            // connect screen we did not get consumer data, send to firebase
            postEvent(UiEffect.LogWithFirebaseCrashlytics)
            postEvent(UiEffect.ShowLeadExpired)
        }
    }

    fun onConnectClicked() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
            "Connect".lowercase()
        )

        // Connecting needs a stored phone number; without one the user is asked to save it, and
        // saveSpPhoneNumber then connects.
        if (spInfoManager.spPhoneNumber.isNotEmpty()) {
            analyticsInterface.trackClick(
                AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
                "Calling Now".lowercase()
            )
            val phoneNumber = spInfoManager.spPhoneNumber
            val formattedPhoneNumber = StringUtils.formatPhone(phoneNumber)
            val callAlertMessage = resourceProvider.getFormattedString(
                R.string.ic_connection_calling_now, formattedPhoneNumber!!
            )
            // The grey span covers as many trailing characters as the formatted number has, so it
            // colours just the number only while the string resource ends with it.
            val styledCallAlertMessage = SpannableString(callAlertMessage).also {
                it.setSpan(
                    ForegroundColorSpan(Color.rgb(0x66, 0x66, 0x66)),
                    (it.length - formattedPhoneNumber.length), it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            postEvent(UiEffect.ShowCallAlert(styledCallAlertMessage))
            // The countdown is stopped, then the ten-second after-call timer starts, and only then
            // is the connect request sent.
            countDownJob?.cancel()
            startAfterCallJob()
            connectToLead()
        } else {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
                "IC Mobile Number Alert".lowercase()
            )
            // The stored number is passed along here even though it is empty, for the dialog's
            // initial value.
            postEvent(UiEffect.ShowSaveProPhoneNumberDialog(spInfoManager.spPhoneNumber))
        }
    }

    fun onNotInterestedClicked() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.IC_OPPORTUNITY_LEAD.description,
            "Dismiss".lowercase()
        )
        // onCompletion sits before catch, so ShowDeclined is emitted whether the request succeeds
        // or fails; failures are only logged. Also needs icLeadModel to be loaded.
        instantConnectManager.notInterested(icLeadModel.srOid.toLong(), icLeadModel.spId.toLong())
            .onCompletion { _event.emit(UiEffect.ShowDeclined) }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Launching lets non-suspending code, including the geocoding callback, emit; each effect gets
     * its own coroutine and the caller does not wait for delivery.
     */
    private fun postEvent(event: UiEffect) {
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * Holds the lead and the ViewModel until the geocoding call finishes, then turns its result
     * into a location update or a hidden map.
     */
    private class ReverseGeocodeCallback(
        private val data: InstantConnectLeadModel,
        private val viewModel: InstantConnectViewModel,
    ) :
        Callback<GeocodingResponse> {
        override fun onResponse(
            call: Call<GeocodingResponse>,
            response: Response<GeocodingResponse>
        ) {
            // Retrofit leaves body() null for non-2xx responses; the map is then hidden, as on a
            // failure.
            val results = response.body()?.features().orEmpty()
            // Only the first feature is used; its center point's latitude and longitude are passed
            // positionally as the first two arguments of the lead model's copy.
            if (results.size > 0) {
                // Log the first results Point.
                val firstResultPoint = results[0].center()!!
                Timber.d(
                    "RESPONSE FROM reverse geocoding: %s, %s",
                    firstResultPoint.latitude(),
                    firstResultPoint.longitude()
                )
                val updatedData = data.copy(
                    firstResultPoint.latitude(),
                    firstResultPoint.longitude()
                )
                viewModel.postEvent(UiEffect.UpdateLocation(updatedData))
            } else {
                viewModel.postEvent(UiEffect.HideMap)
            }
        }

        /**
         * A transport failure hides the map, the same as an empty result.
         */
        override fun onFailure(call: Call<GeocodingResponse>, throwable: Throwable) {
            viewModel.postEvent(UiEffect.HideMap)
        }
    }
}
