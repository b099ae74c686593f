package com.norrino.pros.leaddetails

import com.norrino.library.logging.EventLogger
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leaddetails.LeadDetailsAction
import com.norrino.pros.analytics.leaddetails.LeadDetailsNextSteps
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.data.Appointment
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.postcall.Reminder
import org.joda.time.DateTime

interface LeadDetailsPresenter2 : BottomNavPresenter<LeadDetailsView2>, LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter, NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {
    class Default(
        private val eventLogger: EventLogger,
        private val calendarManager: CalendarManager,
        private val localPushNotificationManager: LocalPushNotificationManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<LeadDetailsView2>(), LeadDetailsPresenter2 {
        /**
         * Must be assigned before any handler runs, since almost all of them read leadData.lead.
         */
        lateinit var leadData: Companion.LeadData

        fun onNextStepsDidNotWinJob() {
            eventLogger.event("Guided Post Call Card: Did Not Win Job")
            // The property is copied into a local so the null check smart-casts for the call
            // below.
            val view = view
            if (view != null) {
                view.navigateToCloseLead(leadId = leadData.lead.leadId)
            }
        }

        fun onNextStepsMarkCompleted() {
            eventLogger.event("Guided Final Update Card: Mark as Job Completed")
            // ClosedWon goes straight to updateLeadStatus because the forward-only progression
            // list does not include it. On success the whole screen reloads and scrolls to the
            // top. A failure is ignored.
            updateLeadStatus(
                newStatus = LeadStatus.ClosedWon,
                onStart = { dismissModalSheet(collapseBottomSheet = false) },
                onFinish = { view?.dismissModalSheet() },
                onSuccess = { _ -> refreshAllData(scrollToTop = true) },
                onFailure = { _ -> }
            )
        }

        fun onNextStepsNotPursuing() {
            segmentAnalyticsLogger.log(
                LeadDetailsNextSteps(
                    action = AnalyticsUserAction.LEADS_NEXT_STEPS_NOT_PURSUING_JOBS
                ).getActionMetric(
                    spInfoManager.requireSpInfo().entityId,
                    getPostGatherInfoProperties()
                )
            )
            eventLogger.event("Guided Final Update Card: Not Pursuing Job")
            val view = view
            if (view != null) {
                view.navigateToCloseLead(leadId = leadData.lead.leadId)
            }
        }

        // Only moves the lead forward: the update happens when the current status comes before the new one.
        private fun progressStatusFromNextSteps(newStatus: LeadStatus) {
            val oldStatus = LeadStatus.getFromLead(leadData.lead)
            if (oldStatus != newStatus) {
                // The leading null lets a lead with no status yet move forward. Any status not in
                // this list, such as ClosedWon, is never changed here.
                val statusProgression = listOf(
                    null,
                    LeadStatus.Initial,
                    LeadStatus.ContactAndQualify,
                    LeadStatus.Selling,
                    LeadStatus.InProgressWon
                )
                // Keeps only the statuses before newStatus. For Selling that is index 3, giving
                // [null, Initial, ContactAndQualify], so a lead already in InProgressWon is left
                // alone. newStatus must be one of the listed values: indexOf would return -1, and
                // subList(0, -1) throws.
                val validStatuses = statusProgression.subList(
                    0,
                    statusProgression.indexOf(newStatus)
                )
                if (validStatuses.contains(oldStatus)) {
                    // Every callback is empty. The caller has already refreshed the view, and a
                    // failed update leaves the status as it was without telling the user.
                    updateLeadStatus(
                        newStatus = newStatus,
                        onStart = {},
                        onFinish = {},
                        onSuccess = { _ -> },
                        onFailure = { _ -> }
                    )
                }
            }
        }

        override fun onNextStepsReminderClose(isNoAnswerVariant: Boolean) {
            eventLogger.event(
                if (isNoAnswerVariant) {
                    "Guided No Answer Card: X"
                } else {
                    "Guided Followup Reminder Card: X"
                }
            )
            dismissModalSheet(collapseBottomSheet = true)
        }

        override fun onNextStepsReminderBack(isNoAnswerVariant: Boolean) {
            eventLogger.event(
                if (isNoAnswerVariant) {
                    "Guided No Answer Card: Back"
                } else {
                    "Guided Followup Reminder Card: Back"
                }
            )
            dismissModalSheet(collapseBottomSheet = false)
        }

        override fun onNextStepsCustomReminderClose(isNoAnswerVariant: Boolean) {
            eventLogger.event(
                if (isNoAnswerVariant) {
                    "Guided No Answer Custom Card: X"
                } else {
                    "Guided Followup Reminder Custom Card: X"
                }
            )
            dismissModalSheet(collapseBottomSheet = true)
        }

        override fun onNextStepsEditCustomReminderClose() {
            eventLogger.event(
                "Guided Followup Edit Reminder: X")
            dismissModalSheet(collapseBottomSheet = true)
        }

        override fun onNextStepsCustomReminderBack(isNoAnswerVariant: Boolean) {
            eventLogger.event(
                if (isNoAnswerVariant) {
                    "Guided No Answer Custom Card: Back"
                } else {
                    "Guided Followup Reminder Custom Card: Back"
                }
            )
            // Back from the custom picker returns within the reminder card instead of dismissing
            // the sheet.
            view?.nextStepsReminderView?.backOutOfCustomReminderPicker()
        }

        override fun onNextStepsCustomReminderDayAndTimeChanged(selected: Boolean) {
            view?.nextStepsReminderView?.setAddReminderEnabled(selected)
        }

        override fun onNextStepsCustomReminderAdd(isNoAnswerVariant: Boolean, dayAndTime: DateTime) {
            eventLogger.event(
                if (isNoAnswerVariant) {
                    "Guided No Answer Custom Card: Add Reminder"
                } else {
                    "Guided Followup Reminder Custom Card: Add Reminder"
                }
            )
            setFollowupReminderAndRefresh(isNoAnswerVariant, dayAndTime)
        }

        override fun onNextStepsCustomReminderEdit(dayAndTime: DateTime) {
            eventLogger.event(
                "Guided Followup Reminder Set Top Card: Edit"
            )
            view?.nextStepsReminderView?.showCustomReminderPicker(dayAndTime)
        }

        override fun onNextStepsCustomReminderUpdate(isNoAnswerVariant: Boolean, dayAndTime: DateTime) {
            eventLogger.event(
                "Guided Followup Edit Reminder: Save Reminder"
            )
            // The existing follow-up reminder is removed before the new time is scheduled.
            localPushNotificationManager.removeGuidedSuccessCallReminder(
                leadId = leadData.lead.leadId,
                fromUserAction = true
            )
            setFollowupReminderAndRefresh(isNoAnswerVariant, dayAndTime)
        }

        override fun onNextStepsCustomReminderDelete() {
            eventLogger.event(
                "Guided Followup Edit Reminder: Delete Reminder"
            )
            localPushNotificationManager.removeGuidedSuccessCallReminder(
                leadId = leadData.lead.leadId,
                fromUserAction = true
            )
            dismissModalSheet(collapseBottomSheet = false)
            // Deleting does not scroll to the top and does not change the lead status.
            refreshAllData()
        }

        override fun onNextStepsReminderSelected(isNoAnswerVariant: Boolean, reminder: Reminder) {
            // Any other Reminder value is ignored: nothing is logged or scheduled.
            when (reminder) {
                Reminder.OneHour -> {
                    eventLogger.event(
                        if (isNoAnswerVariant) {
                            "Guided No Answer Card: 1 hour"
                        } else {
                            "Guided Followup Reminder Card: 1 hour"
                        }
                    )
                    // Keeps the current minutes and seconds, so a tap at 10:42 schedules 11:42.
                    val time = DateTime.now().plusHours(1)
                    setFollowupReminderAndRefresh(isNoAnswerVariant, time)
                }
                // Stays at 3 p.m. even when tapped after 3 p.m., so the reminder time can already
                // be in the past.
                Reminder.LaterToday -> {
                    eventLogger.event(
                        if (isNoAnswerVariant) {
                            "Guided No Answer Card: Later today"
                        } else {
                            "Guided Followup Reminder Card: Later today"
                        }
                    )
                    // 3 p.m. today
                    val time = DateTime.now().withTimeAtStartOfDay().withHourOfDay(15)
                    setFollowupReminderAndRefresh(isNoAnswerVariant, time)
                }
                // The day starts at midnight before the hour is set, so minutes and seconds are
                // zeroed. A tap at 22:15 gives 09:00:00 on the next day.
                Reminder.Tomorrow -> {
                    eventLogger.event(
                        if (isNoAnswerVariant) {
                            "Guided No Answer Card: Tomorrow"
                        } else {
                            "Guided Followup Reminder Card: Tomorrow"
                        }
                    )
                    // 9 a.m. tomorrow
                    val time = DateTime.now().withTimeAtStartOfDay().plusDays(1).withHourOfDay(9)
                    setFollowupReminderAndRefresh(isNoAnswerVariant, time)
                }
                Reminder.Custom -> {
                    eventLogger.event(
                        if (isNoAnswerVariant) {
                            "Guided No Answer Card: Custom Reminder"
                        } else {
                            "Guided Followup Reminder Card: Custom Reminder"
                        }
                    )
                    eventLogger.onPageView(
                        if (isNoAnswerVariant) {
                            "Guided No Answer Custom Card"
                        } else {
                            "Guided Followup Reminder Custom Card"
                        }
                    )
                    view?.nextStepsReminderView?.showCustomReminderPicker()
                }
                else -> {
                }
            }
        }

        override fun onNextStepsReminderMessage(isNoAnswerVariant: Boolean) {
            dismissModalSheet(collapseBottomSheet = false)
            onSendMessageClicked(
                event = "Guided No Answer Card: Send Message"
            )
        }

        private fun dismissModalSheet(collapseBottomSheet: Boolean) {
            view?.dismissModalSheet()
            // Close (X) handlers pass true and collapse the bottom sheet. Back and completed
            // actions pass false and leave it expanded.
            view?.setBottomSheetExpanded(!collapseBottomSheet)
        }

        private fun setFollowupReminderAndRefresh(isNoAnswerVariant: Boolean, reminderTime: DateTime) {
            localPushNotificationManager.scheduleGuidedSuccessCallReminder(
                leadId = leadData.lead.leadId,
                timeInMillis = reminderTime.millis
            )
            dismissModalSheet(collapseBottomSheet = false)
            refreshAllData(scrollToTop = true)
            // A no-answer call moves the lead to ContactAndQualify and any other follow-up to
            // Selling. This runs after the refresh, so the refreshed data may still show the old
            // status.
            progressStatusFromNextSteps(
                newStatus = if (isNoAnswerVariant) {
                    LeadStatus.ContactAndQualify
                } else {
                    LeadStatus.Selling
                }
            )
        }

        override fun onNextStepsAppointmentReminderClose(isEdit: Boolean) {
            eventLogger.event(
                if (isEdit) {
                    "Guided Appointment Edit Reminder: X"
                } else {
                    "Guided Appointment Reminder Card: X"
                }
            )
            dismissModalSheet(collapseBottomSheet = true)
        }

        override fun onNextStepsAppointmentReminderBack(isEdit: Boolean) {
            eventLogger.event(
                if (isEdit) {
                    "Guided Appointment Edit Reminder: Back"
                } else {
                    "Guided Appointment Reminder Card: Back"
                }
            )
            dismissModalSheet(collapseBottomSheet = false)
        }

        override fun onNextStepsAppointmentReminderDayAndTimeChanged(selected: Boolean) {
            view?.nextStepsAppointmentReminderView?.setAddAppointmentReminderEnabled(selected)
        }

        override fun onNextStepsAppointmentReminderAdd(dayAndTime: DateTime, isEdit: Boolean) {
            eventLogger.event(
                if (isEdit) {
                    "Guided Appointment Edit Reminder: Save Reminder"
                } else {
                    "Guided Appointment Reminder Card: Add Reminder"
                }
            )
            setAppointmentReminderAndRefresh(dayAndTime)
        }

        private fun setAppointmentReminderAndRefresh(reminderTime: DateTime) {
            localPushNotificationManager.scheduleGuidedSuccessAppointmentReminder(
                lead = leadData.lead,
                timeInMillis = reminderTime.millis
            )
            dismissModalSheet(collapseBottomSheet = false)
            refreshAllData(scrollToTop = true)
            // An appointment reminder moves the lead forward to InProgressWon unless it is already
            // there or past it.
            progressStatusFromNextSteps(newStatus = LeadStatus.InProgressWon)
        }

        override fun onNextStepsAppointmentReminderDelete() {
            eventLogger.event(
                "Guided Appointment Edit Reminder: Delete Reminder"
            )
            localPushNotificationManager.removeGuidedSuccessAppointmentReminder(
                leadId = leadData.lead.leadId,
                fromUserAction = true
            )
            dismissModalSheet(collapseBottomSheet = false)
            // Deleting does not scroll to the top and does not change the lead status.
            refreshAllData()
        }

        override fun onViewInCalendarClicked(appointment: Appointment, onSuccess: () -> Unit, onFailed: () -> Unit) {
            segmentAnalyticsLogger.log(
                LeadDetailsAction(
                    action = AnalyticsUserAction.LEADS_DETAILS_VIEW_IN_CALENDAR
                ).getActionMetric(
                    spInfoManager.requireSpInfo().entityId,
                    getPostGatherInfoProperties()
                )
            )

            // Only the first match is logged, in this order: confirmed, then cancelled, then
            // rescheduled. If none match, nothing is logged.
            val eventName = when {
                appointment.isConfirmed -> "Lead Details: Appointment Confirmed View in Calendar"
                appointment.isCancelled -> "Lead Details: Appointment Cancelled View in Calendar"
                !leadData.lead.suggestedAvailability.isNullOrEmpty() -> "Lead Details: Appointment Rescheduled View in Calendar"
                else -> null
            }
            eventName?.let { logEvent(it) }

            // With an integrated calendar the result arrives asynchronously, through
            // getSyncedCalendar and then getAllCalendars. Otherwise the calendar screen opens and
            // onSuccess runs at once.
            if (spInfoManager.requireSpInfo().isCalendarIntegrated) {
                getSyncedCalendar(appointment, onSuccess, onFailed)
            } else {
                view?.startCalendarActivityForAppointment(appointment, isCalendarSyncAvailable())
                onSuccess.invoke()
            }
        }

        private fun getSyncedCalendar(appointment: Appointment, onSuccess: () -> Unit, onFailed: () -> Unit) {
            // The work runs on the io scheduler and results are handled on the ui scheduler. Any
            // error calls onFailed, and the calendar list is not requested.
            disposables.add(
                calendarManager
                    .getSyncedCalendar()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { syncedCalendar -> getAllCalendars(appointment, syncedCalendar, onSuccess, onFailed) },
                        { onFailed() }
                    )
            )
        }

        fun getAllCalendars(
            appointment: Appointment,
            syncedCalendar: SyncedCalendarApiModel,
            onSuccess: () -> Unit,
            onFailed: () -> Unit
        ) {
            // An error here also ends in onFailed, so the caller gets exactly one of its two
            // callbacks.
            disposables.add(
                calendarManager
                    .getAllCalendars()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { calendars ->
                            onGetAllCalendarsSuccess(appointment, syncedCalendar, calendars, onSuccess, onFailed)
                        },
                        { onFailed() }
                    )
            )
        }

        fun onGetAllCalendarsSuccess(
            appointment: Appointment,
            syncedCalendar: SyncedCalendarApiModel,
            calendars: List<CalendarApiModel>,
            onSuccess: () -> Unit,
            onFailed: () -> Unit
        ) {
            // Matches the synced calendar's serviceId against each calendar's svcId. No match, or
            // a match without a deepLinkUrl, calls onFailed.
            val calendar: CalendarApiModel? = calendars.find { it.svcId == syncedCalendar.serviceId }
            val calendarUrl: String? = calendar?.settings?.deepLinkUrl
            if (calendarUrl != null) {
                // onSuccess runs before the synced calendar screen is started.
                onSuccess()
                this.view?.startSyncedCalendarActivityForAppointment(calendarUrl, appointment)
            } else {
                onFailed()
            }
        }

    }
}
