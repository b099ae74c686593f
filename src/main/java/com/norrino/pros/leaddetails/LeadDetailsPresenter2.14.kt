package com.norrino.pros.leaddetails

import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leaddetails.LeadDetailsNextSteps
import com.norrino.pros.analytics.leaddetails.LeadsDetailScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.consumerFullName
import com.norrino.pros.data.isUncalled
import com.norrino.pros.leaddetails.LeadDetailsPresenter2.BottomSheet.NextSteps
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.postcall.Reminder
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.toHeadlineCase
import com.norrino.pros.utilities.kotlinextensions.toTitleCase

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours

interface LeadDetailsPresenter2 : BottomNavPresenter<LeadDetailsView2>, LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter, NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    /**
     * Builds the Next Steps bottom sheet for a lead and the reminder sheets it opens, logging
     * analytics for each step.
     */
    class Default(
        private val resourceProvider: ResourceProvider,
        private val eventLogger: EventLogger,
        private val leadDetailsManager: LeadDetailsManager,
        private val localPushNotificationManager: LocalPushNotificationManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    ) : BaseBottomNavPresenter<LeadDetailsView2>(), LeadDetailsPresenter2 {

        /**
         * Must be assigned before any method here runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var leadData: LeadData
        private var shouldShowNextStepsBottomSheet: Boolean = false

        fun tryToShowNextStepsBottomSheet() {
            // This method clears the flag on every attempt and never sets it back to true.
            shouldShowNextStepsBottomSheet = false
            // The status change runs before the screen metric is logged and the variant is chosen.
            progressStatusFromNextSteps(LeadStatus.ContactAndQualify)

            segmentAnalyticsLogger.log(
                getScreenMetric(
                    LeadsDetailScreen(AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS),
                    spInfoManager.requireSpInfo().entityId,
                    getPostGatherInfoProperties()
                )
            )

            // Order matters: both FinalUpdate checks come before the uncalled check, so an
            // uncalled lead a week old or past its appointment gets FinalUpdate, not PostMessage.
            val postGatherVariant =
                when {
                    isOneHourPastAppointment() -> NextSteps.Variant.FinalUpdate
                    isSevenDaysPastLeadCreation() -> NextSteps.Variant.FinalUpdate
                    leadData.lead.isUncalled() -> NextSteps.Variant.PostMessage
                    else -> NextSteps.Variant.PostCall
                }

            // mapOf keeps insertion order, so buttons appear as listed. Keys are the labels, so
            // two equal labels would collapse into one entry and the later action would win.
            val actions: Map<String, () -> Unit> = when (postGatherVariant) {
                NextSteps.Variant.PostCall -> mapOf(
                    toHeadlineCase(
                        resourceProvider.getString(R.string.add_appt_reminder)
                    ) to { onNextStepsAddApptReminder(postGatherVariant) },
                    toHeadlineCase(
                        resourceProvider.getString(R.string.add_follow_up_reminder)
                    ) to { onNextStepsAddFollowUpReminder(postGatherVariant) },
                    toHeadlineCase(
                        resourceProvider.getString(R.string.did_not_reach_homeowner)
                    ) to { onNextStepsDidNotReachHomeowner() },
                    toHeadlineCase(
                        resourceProvider.getString(R.string.did_not_win_job)
                    ) to { onNextStepsDidNotWinJob() },
                )
                NextSteps.Variant.PostMessage -> mapOf(
                    toHeadlineCase(
                        resourceProvider.getString(R.string.add_appt_reminder)
                    ) to { onNextStepsAddApptReminder(postGatherVariant) },
                    toHeadlineCase(
                        resourceProvider.getString(R.string.add_follow_up_reminder)
                    ) to { onNextStepsAddFollowUpReminder(postGatherVariant) },
                )
                NextSteps.Variant.FinalUpdate -> mapOf(
                    toHeadlineCase(
                        resourceProvider.getString(R.string.add_appt_reminder)
                    ) to { onNextStepsAddApptReminder(postGatherVariant) },
                    toTitleCase(
                        resourceProvider.getString(R.string.mark_as_job_completed)
                    ) to { onNextStepsMarkJobCompleted() },
                    toHeadlineCase(
                        resourceProvider.getString(R.string.not_pursuing_job)
                    ) to { onNextStepsNotPursuingJob() },
                )
            }
            // Only FinalUpdate can show this button, and only when leadDetailsButtons.pay is set.
            val showPostMessageButton = leadDetailsButtons.pay && postGatherVariant == NextSteps.Variant.FinalUpdate

            // These strings are the event names sent to eventLogger; editing them changes the
            // names reported.
            val postGatherContext = when(postGatherVariant) {
                NextSteps.Variant.PostCall -> "Guided Post Call Card"
                NextSteps.Variant.PostMessage -> "Guided Post-Message Card"
                NextSteps.Variant.FinalUpdate -> "Guided Final Update Card"
            }
            val postGatherExpandContext = when(postGatherVariant) {
                NextSteps.Variant.PostCall -> "Guided Post Call Card: Expand"
                NextSteps.Variant.PostMessage -> "Guided Post-Message Card: Expanded"
                NextSteps.Variant.FinalUpdate -> "Guided Final Update Card: Expand"
            }
            val postGatherCollapseContext = when(postGatherVariant) {
                NextSteps.Variant.PostCall -> "Guided Post Call Card: Collapse"
                NextSteps.Variant.PostMessage -> "Guided Post-Message Card: Collapsed"
                NextSteps.Variant.FinalUpdate -> "Guided Final Update Card: Collapse"
            }
            // The onClick callbacks open the reminder sheets directly. They skip the analytics
            // events that onNextStepsAddApptReminder and onNextStepsAddFollowUpReminder log.
            tryToShowBottomSheet(
                sheetToShow = NextSteps(
                    variant = postGatherVariant,
                    headingText = toHeadlineCase(resourceProvider.getString(R.string.next_steps)),
                    ctaText = toHeadlineCase(resourceProvider.getString(R.string.next_steps)),
                    actions = actions,

                    onItemExpanded = { eventLogger.event(postGatherExpandContext) },
                    onItemCollapsed = { eventLogger.event(postGatherCollapseContext) },
                    onClickMessageConsumer = leadDetailsButtons.message,

                    onClickAddAppointmentReminder = { addOrEditApptReminder(existingReminder = null) },
                    onClickAddFollowUpReminder = { addOrEditFollowupReminder(existingReminder = null) },
                    onClickDidNotReach = { onNextStepsDidNotReachHomeowner() },
                    onClickNotPursuing = { onNextStepsNotPursuingJob() },

                    showPostMessageButton = showPostMessageButton,
                    showCallButton = leadDetailsManager.getConsumerPhoneNumbers(leadData.lead).isNotEmpty()
                ),
                onShow = { eventLogger.onPageView(postGatherContext) }
            )
        }

        /**
         * True once at least one full hour has passed since the stored appointment reminder
         * trigger for this lead.
         */
        private fun isOneHourPastAppointment(): Boolean {
            val triggerTime = localPushNotificationManager.getGuidedSuccessAppointmentReminderTriggerTime(
                leadData.lead.leadId
            )
            // With no stored trigger time, the lead is never treated as past its appointment.
            return if (triggerTime != null) {
                // hoursBetween counts whole hours only: 59 minutes past the trigger gives 0, so
                // this is false. A trigger still in the future gives a negative count, also false.
                val hoursPastTrigger = Hours.hoursBetween(triggerTime, DateTime.now()).hours
                hoursPastTrigger >= 1
            } else {
                false
            }
        }

        private fun isSevenDaysPastLeadCreation(): Boolean {
            val createDate = leadData.lead.leadCreateDateTime
            // A lead with no creation date never counts as a week old.
            return if (createDate != null) {
                // daysBetween counts whole days: 6 days 23 hours after creation gives 6, so this
                // is false until the seventh full day.
                val daysPastCreation = Days.daysBetween(DateTime(createDate), DateTime.now()).days
                daysPastCreation >= 7
            } else {
                false
            }
        }

        fun onNextStepsAddApptReminder(variant: NextSteps.Variant) {
            segmentAnalyticsLogger.log(
                getActionMetric(
                    LeadDetailsNextSteps(
                        action = AnalyticsUserAction.LEADS_NEXT_STEPS_ADD_REMINDER
                    ),
                    spInfoManager.requireSpInfo().entityId,
                    getPostGatherInfoProperties()
                )
            )
            eventLogger.event(
                when(variant) {
                    NextSteps.Variant.PostCall -> "Guided Post Call Card: Add Appointment Reminder"
                    NextSteps.Variant.PostMessage -> "Guided Post-Message Card: Add Appointment Reminder"
                    NextSteps.Variant.FinalUpdate -> "Guided Final Update Card: Add Appointment Reminder"
                }
            )
            // A reminder added from Next Steps always starts with no previous reminder.
            addOrEditApptReminder(existingReminder = null)
        }

        private fun addOrEditApptReminder(
            existingReminder: DateTime?
        ) {
            val reminderSheet = ModalSheet.AppointmentReminder(
                heading = toHeadlineCase(resourceProvider.getString(R.string.appointment_reminder)),
                message = resourceProvider.getString(R.string.when_is_appt_formatstr, consumerFullName(leadData.lead)),
                ctaText = toHeadlineCase(resourceProvider.getString(R.string.add_reminder)),
                previousReminder = existingReminder
            )

            // The page view is logged even when view is null and no sheet is shown.
            eventLogger.onPageView("Guided Appointment Reminder Card")
            view?.showModalSheet(reminderSheet)
        }

        fun onNextStepsAddFollowUpReminder(variant: NextSteps.Variant) {
            // The actions map wires this up only for PostCall and PostMessage. Any variant other
            // than PostCall logs the Post-Message name.
            eventLogger.event(
                if (variant == NextSteps.Variant.PostCall) "Guided Post Call Card: Add Followup Reminder"
                else "Guided Post-Message Card: Add Follow Up Reminder"
            )
            addOrEditFollowupReminder(existingReminder = null)
        }

        private fun addOrEditFollowupReminder(
            existingReminder: DateTime?
        ) {
            // "Later today" is only offered before noon
            val showLaterTodayButton = DateTime.now().hourOfDay().get() < 12
            // After the null LaterToday entry is filtered out, the sheet offers two presets (one
            // hour, tomorrow) from noon on, and three before noon. DateTime.now() uses the
            // device's default time zone, so 11:59 local shows "Later today" and 12:00 does not.
            val reminderSheet = ModalSheet.FollowUpReminder(
                isMissCall = false,
                headingText = toHeadlineCase(resourceProvider.getString(R.string.follow_up_reminder)),
                message = resourceProvider.getString(
                    R.string.when_to_remind_follow_up_formatstr,
                    consumerFullName(leadData.lead)
                ),
                cancelText = resourceProvider.getString(
                    R.string.when_to_remind_follow_up_formatstr,
                    consumerFullName(leadData.lead)
                ),
                remindInLabeledActions = mapOf(
                    toHeadlineCase(
                        resourceProvider.getString(R.string.one_hour)
                    ) to Reminder.OneHour,
                    toHeadlineCase(
                        resourceProvider.getString(R.string.later_today)
                    ) to Reminder.LaterToday.takeIf { showLaterTodayButton },
                    toHeadlineCase(
                        resourceProvider.getString(R.string.tomorrow)
                    ) to Reminder.Tomorrow
                ).filterValues { it != null }.mapValues { requireNotNull(it.value) },
                pickCustomDateAndTimeActionText = toHeadlineCase(resourceProvider.getString(R.string.custom_reminder)),
                showPostMessageAction = false,
                postMessageText = "",
                postMessageActionText = "",
                ctaText = toHeadlineCase(resourceProvider.getString(R.string.add_reminder)),
                previousReminder = existingReminder,
            )

            eventLogger.onPageView("Guided Followup Reminder Card")
            view?.showModalSheet(reminderSheet)
        }

        /**
         * Reached both from the PostCall action list and from the sheet's onClickDidNotReach
         * callback. Both paths log the same Post Call event name.
         */
        fun onNextStepsDidNotReachHomeowner() {
            eventLogger.event("Guided Post Call Card: Did Not Reach Homeowner")
            // "Later today" is only offered before noon
            val showLaterTodayButton = DateTime.now().hourOfDay().get() < 12

            // Same presets as the follow-up sheet, but marked as a missed call. The send-message
            // action appears only when the message button is available.
            val reminderSheet = ModalSheet.FollowUpReminder(
                isMissCall = true,
                headingText = toHeadlineCase(resourceProvider.getString(R.string.no_answer)),
                message = resourceProvider.getString(
                    R.string.add_reminder_to_contact_formatstr,
                    consumerFullName(leadData.lead)
                ),
                cancelText = resourceProvider.getString(
                    R.string.when_to_remind_follow_up_formatstr,
                    consumerFullName(leadData.lead)
                ),
                remindInLabeledActions = mapOf(
                    toHeadlineCase(
                        resourceProvider.getString(R.string.one_hour)
                    ) to Reminder.OneHour,
                    toHeadlineCase(
                        resourceProvider.getString(R.string.later_today)
                    ) to Reminder.LaterToday.takeIf { showLaterTodayButton },
                    toHeadlineCase(
                        resourceProvider.getString(R.string.tomorrow)
                    ) to Reminder.Tomorrow
                ).filterValues { it != null }.mapValues { requireNotNull(it.value) },
                pickCustomDateAndTimeActionText = toHeadlineCase(resourceProvider.getString(R.string.custom_reminder)),
                showPostMessageAction = leadDetailsButtons.message,
                postMessageText = resourceProvider.getString(
                    R.string.or_send_message_formatstr,
                    consumerFullName(leadData.lead)
                ),
                postMessageActionText = toHeadlineCase(
                    resourceProvider.getString(R.string.send_message)
                ),
                ctaText = toHeadlineCase(resourceProvider.getString(R.string.add_reminder)),
                previousReminder = null
            )
            eventLogger.onPageView("Guided No Answer Card")
            view?.showModalSheet(reminderSheet)
        }
    }

}
