package com.norrino.pros.leaddetails.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.leaddetails.AutoDismissNotificationUseCase
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.ConfirmDialogContent
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.HistorySection.HistoryItem
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.NotesSection
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.NotesSection.NoteItem
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.kotlinextensions.prependText
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

@HiltViewModel
@Instrumented
class LeadDetailsViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val dateUtility: DateFormatter,
    private val analyticsInterface: AnalyticsInterface,
    private val autoDismissNotificationUseCase: AutoDismissNotificationUseCase
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {

    private var leadData: LeadData? = null

    private var isWinJobs = false

    private val selectableStatuses: List<LeadDetailsAdapterItem.InfoSection.StatusInfo>

    private lateinit var bottomSheetData: LeadDetailsBottomSheetItem

    private fun updateMenuItems(updateMenuItems: Boolean) {
        if (updateMenuItems) {
            // Permission is read once, off the main thread. The add-to-contacts item is hidden
            // only when access is already granted. Failures are logged and leave the menu as it
            // is.
            flow<Unit> {
                val isGranted = getContactPermissionFlow().first()
                if (isGranted) {
                    setShowMenuItemAddToContacts(false)
                }
            }
                .catch { Timber.e(it) }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        }
    }

    fun showBottomSheet(
        changeMonetizationType: () -> Unit = {},
        data: LeadDetailsBottomSheetItem
    ) {
        // The data is stored before the event goes out, so handlers triggered by the sheet read
        // this item.
        this.bottomSheetData = data
        sendEvent(
            LeadDetailsAction.ShowBottomSheet(
                data,
                (data as? ConfirmDialogContent)?.isEnabled() ?: false
            )
        )
        // This runs after the sheet event has been sent. Any exception from the callback is
        // swallowed, so it never stops the sheet from showing.
        runCatching {
            changeMonetizationType.invoke()
        }
    }

    override fun onStatusDropdownClicked(
        statusView: View,
        currentStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo
    ) {
        trackEvent("Lead Details: Status")
        trackPageView("Lead Details Status")
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.LEAD_DETAILS_SET_STATUS_DROP_DOWN.description,
            buildLeadMap()
        )

        analyticsInterface.trackEvent(
            MobileItemClick(AnalyticsUserAction.SET_STATUS_DROPDOWN_TAPPED.description)
        )

        // This works on a copy, so selectableStatuses is never changed. remove() drops only the
        // first equal entry, and it drops nothing if the current status is not in the list.
        val previouslySelectableStatuses = selectableStatuses.toMutableList().apply {
            remove(currentStatus)
        }
        sendEvent(
            LeadDetailsAction.ShowStatusPopup(statusView, currentStatus, previouslySelectableStatuses)
        )
    }

    override fun onMessageClicked() {
        trackLeadEvent("Lead Details: Message button")
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.MESSAGE.description,
            buildLeadMap()
        )

        analyticsInterface.trackComponentEvent(
            MobileItemClick(AnalyticsUserAction.CUSTOMER_CONTACT_BUTTON_TAPPED.description),
            listOf(
                ComponentAttributes(
                    AnalyticsUserAction.BUTTON_TEXT_MESSAGE.description,
                    AnalyticsUserAction.HEADER.description,
                    AnalyticsScreenLocation.LEADS_DETAILS.description
                )
            )
        )
    }

    override fun onEmailClicked() {
        // Without lead data, nothing is navigated or tracked. Only a debug line is logged.
        leadData?.let {
            sendEvent(LeadDetailsAction.NavigateToEmail(it.spLead))
            analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.LEAD_DETAILS.description,
                AnalyticsUserAction.EMAIL.description,
                buildLeadMap()
            )

            analyticsInterface.trackEvent(
                MobileItemClick(AnalyticsUserAction.HOMEOWNER_EMAIL_TAPPED.description)
            )
        } ?: Timber.d("no lead data")
    }

    private fun onMoreActionsAddToContactsPermissionResponse(allowed: Boolean) {
        if (allowed) {
            emitContactsEvent()
        } else {
            // When access is not yet allowed, the permission is requested. A grant emits the
            // contacts event. Both other outcomes hide the add-to-contacts menu item.
            sendEvent(
                LeadDetailsAction.RequestPermissionToReadContacts(
                    { emitContactsEvent() },
                    { setShowMenuItemAddToContacts(false) },
                    { setShowMenuItemAddToContacts(false) }
                )
            )
        }
    }

    fun getNotesSection(): Flow<NotesSection> =
        flow {
            val spLead = leadData?.spLead
            // Notes are ordered newest first by createDate, with null dates last. A missing lead
            // or missing notes throws here. The catch below only logs it, so the flow completes
            // without emitting.
            val sortedNotes = spLead?.notes?.sortedByDescending { it.createDate } ?: run {
                throw Exception("no lead data")
            }

            val notes = sortedNotes.map {
                NoteItem(it.activityId, getActivityText(it), it.message.orEmpty())
            }

            emit(NotesSection(notes))
        }.catch {
            Timber.e("emitNotesSection exception ${it.localizedMessage}")
        }

    private fun formatActivityDate(leadActivity: LeadActivity): String {
        // The modify date wins over the create date. With neither, the result is an empty string.
        val activityDate = leadActivity.modifyDate ?: (leadActivity.createDate)

        return activityDate?.let {
            dateUtility.formatLeadDateTime(it)
        }.orEmpty()
    }

    fun createActivityItem(
        item: LeadActivity,
        formattedDate: String
    ): HistoryItem {
        // This falls back to the current time, so every history item has a date to sort by.
        val date = item.modifyDate ?: item.createDate ?: Date()
        val subject = item.subject.orEmpty()
        val details = item.details.orEmpty()

        return HistoryItem(date, formattedDate, subject, details)
    }

    /**
     * Unlike createActivityItem, this shows the message rather than the details, and it attaches a
     * view-email action for this activity.
     */
    fun createActivityItemWithAction(item: LeadActivity, formattedDate: String) =
        item.run {
            HistoryItem(
                modifyDate ?: createDate ?: Date(),
                formattedDate,
                subject.orEmpty(),
                message.orEmpty(),
                { onViewEmail(this) }
            )
        }

    private fun formatTalkTime(callDuration: Long): String {
        // Worked example: 3725 s gives "1 hr 2 min 5 sec" and 120 s gives "2 min 0 sec". Once a
        // larger unit is present, seconds are still appended even when they are zero. Hours are
        // taken modulo 24.
        val hours = TimeUnit.SECONDS.toHours(callDuration) % 24
        val minutes = TimeUnit.SECONDS.toMinutes(callDuration) % 60
        val seconds = TimeUnit.SECONDS.toSeconds(callDuration) % 60
        val formattedDurationString = buildString {
            if (hours > 0) {
                append("$hours hr ")
            }
            if (minutes > 0) {
                append("$minutes min ")
            }
            // A zero duration is shown as "1 sec"
            append("${if (hours <= 0 && minutes <= 0 && seconds <= 0) 1 else seconds} sec")
        }

        return prependText(formattedDurationString, "Talk Time: ")
    }

    fun markJobCompleted() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS.description,
            "Guided Final Update Card: Mark as Job Completed".toLowerCase(Locale.ROOT),
            buildLeadMap()
        )

        updateLeadStatus(
            LeadStatus.ClosedWon,
            { sendEvent(LeadDetailsAction.ShowLoader) },
            { sendEvent(LeadDetailsAction.DismissLoader) },
            { lead ->
                onStatusUpdated(lead)

                // The loaded lead may have changed while the update ran, so the info section is
                // refreshed only for the lead still shown.
                if (isCurrentLead(lead.spLeadId)) {
                    refreshInfoSection()
                }
            },
            {
                logStatusError(it)
            }
        )
    }
}
