package com.norrino.pros.leaddetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.calendar.CalendarEventCreator
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.LeadActivityType
import com.norrino.pros.data.SpLead
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.HistorySection.HistoryItem
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.utilities.ApiConstants
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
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
    private val dispatcherProvider: DispatcherProvider,
    private val eventCreator: CalendarEventCreator,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel(),
    LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.MoreActionsListener {

    private var leadData: LeadData? = null
    private var connectedNumberCheckJob: Job? = null
    private var loadLeadDetailsJob: Job? = null

    internal fun getHistorySection(): Flow<LeadDetailsAdapterItem.HistorySection> {
        return flow {
            // A missing lead throws inside the flow. The catch below turns it into an empty
            // history section.
            val leadData = leadData ?: throw Exception("no lead data")

            val historyItems: List<HistoryItem> = leadData.spLead.activities
                .mapNotNull { activity ->
                    val formattedDate =
                        dateUtility.formatLeadDateTime(
                            activity.modifyDate ?: activity.createDate ?: Date()
                        )
                    // Activity types other than NOTE, MESSAGE and OTHER map to null and are left
                    // out. So are NOTE subtypes not listed below.
                    when (activity.appActivityType) {
                        LeadActivityType.NOTE -> {
                            when (activity.activitySubType) {
                                ApiConstants.LeadNoteType.Other.id -> createFormattedActivityItem(
                                    activity, formattedDate
                                )

                                ApiConstants.LeadNoteType.Feedback.id -> createActivityItem(
                                    activity, formattedDate
                                )

                                ApiConstants.LeadNoteType.Rating.id -> {
                                    buildActivityItem(activity, formattedDate)
                                }

                                ApiConstants.LeadNoteType.MarkAsCalled.id -> {
                                    buildActivityItem(activity, formattedDate)
                                }

                                else -> null
                            }
                        }

                        LeadActivityType.MESSAGE -> createMessageItem(activity, formattedDate)
                        LeadActivityType.OTHER -> {
                            val activityType = activity.activityType?.toLong()
                            // Any other activity that carries details is shown as-is
                            when {
                                activityType == ApiConstants.LeadActivityType.JobOpportunityUpdate.id -> createWinActivityItem(
                                    activity, formattedDate
                                )

                                // This check runs before the call-tracking, status and
                                // credit-request checks, so any OTHER activity with non-empty
                                // details is displayed this way even if its type matches one of
                                // them. Only JobOpportunityUpdate is checked first.
                                !activity.details.isNullOrEmpty() -> createActivityDisplay(activity, formattedDate)

                                activityType == ApiConstants.LeadActivityType.CallTrackingRecord.id -> {
                                    createCallTrackingItem(activity, formattedDate)
                                }

                                activityType == ApiConstants.LeadActivityType.UpdateStatus.id -> createStatusUpdateItem(
                                    activity, formattedDate
                                )

                                activityType == ApiConstants.LeadActivityType.CreditRequestStatus.id -> createLeadActivityItem(
                                    activity, formattedDate
                                )

                                else -> {
                                    Timber.w("Unknown history item type: ${activity.activityType}")
                                    null
                                }
                            }
                        }

                        else -> null
                    }
                }

            // Items are dropped only when both title and message are blank. This filter runs
            // before the rewrite below, so rewritten items always keep a non-blank title.
            val validItems = historyItems.filterNot {
                it.titleValue.isBlank() && it.messageValue.isBlank()
            }

            // Titles are matched case-insensitively. For example, a title of "Status Updated" with
            // message "Hired" becomes "Status updated to Hired" with an empty message.
            val updatedHistoryItems = validItems.map { item ->
                when (item.titleValue.lowercase(Locale.getDefault())) {
                    "lead marked as called" -> {
                        item.copy(
                            titleValue = "You marked this lead as called",
                            messageValue = ""
                        )
                    }

                    "status updated" -> {
                        item.copy(
                            titleValue = "Status updated to ${item.messageValue}",
                            messageValue = ""
                        )
                    }

                    else -> item
                }
            }

            emit(LeadDetailsAdapterItem.HistorySection(updatedHistoryItems))
        }.catch { error ->
            Timber.w("LeadDetailsViewModel error loading history.")
            Timber.w(error.message ?: "Unknown error")
            trackEvent("exception", "error message" to error.message.orEmpty())
            // Any failure still emits exactly one section, an empty one, so the collector never
            // sees an error.
            emit(LeadDetailsAdapterItem.HistorySection(emptyList()))
        }
    }

    /**
     * References are cleared after cancelling so a later cancel or launch doesn't act on a
     * finished job.
     */
    internal fun cancelJobs() {
        connectedNumberCheckJob?.cancel()
        connectedNumberCheckJob = null
        loadLeadDetailsJob?.cancel()
        loadLeadDetailsJob = null
    }

    internal fun updateLeadStatus(
        newStatus: LeadStatus,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onSuccess: (SpLead) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // flowOn sits after onStart, catch and onCompletion, so all four callbacks run on
        // dispatcherProvider.io, not on the main thread.
        flow<Unit> {
            val leadData = leadData ?: throw Exception("no lead data")
            val updatedLead = leadDetailsManager.updateStatus(
                spLead = leadData.spLead,
                newStatus = newStatus
            ).i()!!

            // The stored lead is replaced before the update hooks and onSuccess run, so they all
            // see the updated lead. If i() returns null, the !! throws and the failure goes to
            // onFailure instead.
            this@LeadDetailsViewModel.leadData = LeadData(updatedLead, LeadData.LoadedFrom.API)

            onLeadDataUpdated()
            onLeadStatusUpdated(newStatus)

            onSuccess(updatedLead)
        }.catch { error ->
            Timber.w("updateStatusById error.")
            onFailure(error)
        }
            .onStart { onStart() }
            .onCompletion { onFinish() }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun createHistoryItem(item: LeadActivity, formattedDate: String): HistoryItem {
        return HistoryItem(
            item.modifyDate ?: item.createDate ?: Date(),
            formattedDate,
            item.subject.orEmpty(),
            item.details.orEmpty()
        )
    }

    override fun onAddToCalendar() {
        analyticsInterface.logUserAction(AnalyticsScreenLocation.LEAD_DETAILS_MENU.description,
            AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_TO_CALENDAR.description,buildLeadMap())
        analyticsInterface.logEvent(
            event = MobileItemClick(AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_TO_CALENDAR.description,
                screenlocation = AnalyticsScreenLocation.LEAD_DETAILS.description
            ))
        )
        trackEvent("Lead Details More: Add to Calendar")
        // Analytics are logged even without lead data. In that case only the calendar navigation
        // is skipped.
        leadData?.let { leadData ->
            val intent = eventCreator.buildInsertIntent(leadData.spLead)
            sendEvent(LeadDetailsAction.NavigateToAddToCalendar(intent))
        } ?: run {
            Timber.d("no lead data")
        }
    }

}
