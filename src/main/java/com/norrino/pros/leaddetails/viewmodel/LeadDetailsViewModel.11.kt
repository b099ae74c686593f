package com.norrino.pros.leaddetails.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.formatFullAddress
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.formatWithPattern
import com.norrino.sharedcomponents.PhoneCallLog
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat
import retrofit2.HttpException
import timber.log.Timber

@HiltViewModel
@Instrumented
class LeadDetailsViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {

    private var leadId: Long
    private var isWinJobs: Boolean

    private var leadData: Companion.LeadData? = null

    private var loadMapJob: Job? = null

    private val _asyncInfoSection: MutableStateFlow<LeadDetailsAdapterItem.InfoSection>

    fun loadMap() {
        // Cancels any earlier lookup so an older address result cannot overwrite the map after a
        // newer request.
        loadMapJob?.cancel()
        loadMapJob = flow<Unit> {
            // With no lead or no address, the result is null and any shown map result is cleared.
            val address = leadData?.spLead?.formatFullAddress()
            val result = address?.let {
                // Only the first emitted address result is used, and the flow is then cancelled.
                getAddressFlow(it).first()
            }
            _asyncInfoSection.update {
                it.copy(
                    mapResult = result
                )
            }
        }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    override fun onEmail() {
        // Analytics are logged even when lead data is missing and no navigation follows.
        trackEvent("Lead Details More: Send Email")
        analyticsInterface.logScreenAction(
            AnalyticsScreenLocation.LEAD_DETAILS_MENU.description,
            AnalyticsUserAction.SEND_EMAIL.description,
            buildLeadMap()
        )
        analyticsInterface.logItemClick(
            MobileItemClick(AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description),
            listOf(
                ComponentAttributes(
                    AnalyticsUserAction.SEND_EMAIL.description,
                    null,
                    AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )
        val lead = leadData
        if (lead != null) {
            sendEvent(LeadDetailsAction.NavigateToEmail(lead.spLead))
        } else {
            Timber.d("no lead data")
        }
    }

    fun refreshInfoSection() {
        // Only the status item is replaced; the map result and other fields are kept.
        _asyncInfoSection.update { it.copy(status = findCurrentStatusItem()) }
    }

    @VisibleForTesting
    fun trackEvent(event: String, vararg parameters: Any) {
        val eventName = if (isWinJobs) {
            // "Mobile Payments" must be replaced before "Mobile Payment". Reversed, "Mobile
            // Payments" would become "Win Jobs Paymentss".
            event.replace("Lead Details", "Job Details")
                .replace("Mobile Payments", "Win Jobs Payments")
                .replace("Mobile Payment", "Win Jobs Payments")
        } else {
            event
        }
        analyticsInterface.logScreenEvent(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            eventName,
            toParamMap(parameters)
        )
    }

    fun showSendQuickMessageView(phoneCallLog: PhoneCallLog) {
        flow<Unit> {
            val leadSubmission = leadData
            if (leadSubmission == null) {
                Timber.w("Lead data not initialized, leaving automated message flow")
                return@flow
            }
            // Quick messages are offered only when the provider's messaging setting allows it.
            if (!spInfoManager.showTwilioMessaging()) {
                return@flow
            }
            if (quickMessageUseCase
                    .shouldSendQuickMessage(leadSubmission.spLead.leadId, phoneCallLog)) {
                val data = leadSubmission.spLead
                val autoGeneratedProviderInformation = spInfoManager.requireSpInfo()
                postEvent(
                    LeadDetailsAction.ShowSendQuickMessageView(
                        quickMessagePlaceholders = QuickMessagePlaceholders(
                            customerFirstName = data.consumerFirstName.orEmpty(),
                            taskDescription = data.taskDescription.orEmpty(),
                            companyName = autoGeneratedProviderInformation.companyName
                        ),
                        spLead = data
                    )
                )
            }
        }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    override fun editNote(note: LeadDetailsAdapterItem.NotesSection.NoteItem) {
        trackEvent("Lead Details: Edit Note")
        analyticsInterface.trackClick(
            MobileItemClick(AnalyticsUserAction.EDIT_NOTE_TAPPED.description)
        )
        val lead = leadData
        if (lead != null) {
            sendEvent(
                LeadDetailsAction.NavigateToEditNote(
                    lead.spLead,
                    lead.spLead.activities.first { it.activityId == note.idValue }
                )
            )
        } else {
            Timber.d("no lead data")
        }
    }

    /*
     * Future dates read as today or tomorrow with the time, or as a full date.
     * Past dates read as yesterday, minutes ago, hours ago, or as a short date.
     */
    fun formatCreateDate(createDate: DateTime): String {
        // A date equal to the current instant is not after now, so it takes the past branch and
        // reads "1 minute ago".
        if (createDate.isAfterNow) {
            val endOfDay = DateTime.now().withTime(23, 59, 59, 999)
            val endOfTomorrow = DateTime.now().plusDays(1).withTime(23, 59, 59, 999)
            return if (createDate.isBefore(endOfDay)) {
                resourceProvider.getString(R.string.today) + " @ " + createDate.formatWithPattern("h:mm a")
            } else if (createDate.isBefore(endOfTomorrow)) {
                resourceProvider.getString(R.string.tomorrow) + " @ " + createDate.formatWithPattern("h:mm a")
            } else {
                createDate.formatWithPattern("EEE, MMM d '@' h:mm a")
            }
        } else {
            // The interval is half-open and spans the whole previous calendar day, from its start
            // of day up to today's start of day.
            val yesterday = Interval(DateTime.now().minusDays(1).withTimeAtStartOfDay(), Days.ONE)
            val duration = Duration(createDate, DateTime.now())
            // Clamped to at least one minute so a just-created date reads "1 minute ago" rather
            // than "0 minutes ago". The 0 lower bound below can therefore never be the deciding
            // case.
            val minutesDiff = max(1L, duration.standardMinutes)
            val hoursDiff = duration.standardHours

            return when {
                // Yesterday is checked before the minute and hour cases. At 00:10, a date from
                // 23:55 the night before reads as yesterday, not 15 minutes ago.
                yesterday.contains(createDate) -> resourceProvider.getString(R.string.yesterday)
                minutesDiff in 0..59L ->
                    resourceProvider.getQuantityString2(
                        R.plurals.minutes_ago,
                        minutesDiff.toInt(),
                        minutesDiff
                    )
                // Past dates at 24 hours or more that are not yesterday fall through to the
                // locale's short date.
                hoursDiff in 1..23L ->
                    resourceProvider.getQuantityString2(
                        R.plurals.hours_ago,
                        hoursDiff.toInt(),
                        hoursDiff
                    )
                else -> DateTimeFormat.shortDate().print(createDate)
            }
        }
    }

    /**
     * Describes a load exception to analytics. Network errors also report the lost connectivity.
     */
    fun reportLoadError(throwable: Throwable, spLeadId: Long) {
        when (throwable) {
            // Cancellation is NOT an error
            is CancellationException -> Unit
            is HttpException -> {
                analyticsInterface.logErrorEvent(
                    AnalyticsScreenLocation.LEAD_DETAILS_ERROR_DIALOG_HTTP_ERROR.description,
                    mapOf("loadingException" to throwable, "leadId" to spLeadId)
                )
            }
            is UnknownHostException,
            is SocketTimeoutException,
            is ConnectException -> {
                analyticsInterface.logErrorEvent(
                    AnalyticsScreenLocation.LEAD_DETAILS_ERROR_DIALOG_NETWORK_ERROR.description,
                    mapOf("loadingException" to throwable, "leadId" to spLeadId)
                )
                // Only network-level failures tell the UI it is offline; HTTP errors mean the
                // server was reached.
                sendEvent(LeadDetailsAction.InformConnectivity(isConnected = false))
            }
            else -> {
                analyticsInterface.logErrorEvent(
                    AnalyticsScreenLocation.LEAD_DETAILS_ERROR_DIALOG.description,
                    mapOf("loadingException" to throwable, "leadId" to spLeadId)
                )
            }
        }
    }

}
