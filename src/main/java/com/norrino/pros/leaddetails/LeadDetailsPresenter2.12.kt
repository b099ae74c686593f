package com.norrino.pros.leaddetails

import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leaddetails.LeadsDetailScreen
import com.norrino.pros.analytics.reviews.ReviewsScreen
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.contactsmanager.ContactsManager
import com.norrino.pros.data.isCalled
import com.norrino.pros.data.isEmailed
import com.norrino.pros.data.isUncalled
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.SimpleDateUtilities
import com.norrino.pros.utilities.di.ResourceProvider
import io.reactivex.Single
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

interface LeadDetailsPresenter2 : BottomNavPresenter<LeadDetailsView2>, LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter, NextStepsReminderPresenter, NextStepsAppointmentReminderPresenter {

    class Default(
        val resourceProvider: ResourceProvider,
        val eventLogger: EventLogger,
        val leadDetailsManager: LeadDetailsManager,
        private val contactsManager: ContactsManager,
        val localPushNotificationManager: LocalPushNotificationManager,
        val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<LeadDetailsView2>(), LeadDetailsPresenter2 {

        /**
         * Must be assigned before any lead helper runs, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var leadData: LeadData
        private var shouldShowNextStepsBottomSheet = false
        /**
         * Starts at -1 before a lead is assigned. The call reminder lookups read this field, not
         * leadData.lead.leadId.
         */
        private var leadId: Long = -1

        /**
         * Missing names are looked up as empty strings.
         */
        private fun getContactKeyForLead(): Single<String> {
            val consumerFirstName = leadData.lead.consumerFirstName ?: ""
            val consumerLastName = leadData.lead.consumerLastName ?: ""

            // An empty result or a lookup error both yield "", so this Single never fails.
            return contactsManager.lookUpContactRx(consumerFirstName, consumerLastName)
                .toSingle("")
                .onErrorReturnItem("")
        }

        private fun checkRequestReviewOnStatusUpdate(updatedStatus: LeadStatus) {
            if (updatedStatus == LeadStatus.ClosedWon) {
                val screenMetric = ReviewsScreen.RequestReviewModalDisplayed.getScreenMetric(spInfoManager.requireSpInfo().entityId)
                segmentAnalyticsLogger.log(screenMetric)
                view?.promptReviewOnClosedWon(::reviewPromptAccepted, ::reviewPromptDeclined)
            }
        }

        private fun onClickMarkAsCalled(event: String) {
            logEvent(event)
            // An already-called lead is reused without a network call. Otherwise it is marked and
            // refetched.
            val getOrRefetchLeadSingle = if (leadData.lead.isCalled()) {
                Single.just(leadData.lead)
            } else {
                leadDetailsManager.markLeadAsCalledAndRefetch(leadData.lead)
            }

            dispose(
                getOrRefetchLeadSingle
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showLoadingDialog() }
                    .doOnTerminate { view?.dismissLoadingDialog() }
                    .subscribe({
                        // The lead is replaced before update() so the view renders the refetched
                        // state. On error, leadData is left unchanged.
                        leadData.lead = it
                        update()
                    }, { view?.showMessage(resourceProvider.getString(R.string.could_not_perform_request_alt)) })
            )
        }

        private suspend fun leadHasMessages(): Boolean {
            // Any failure counts as "no messages", so a failed lookup can still allow the contact
            // sheet.
            return try {
                io { leadHasMessagesCheck() }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Error checking if lead has messages")
                false
            }
        }

        /**
         * Sheets are chosen in fixed priority: a future call reminder, then an appointment on a
         * later day, then an overdue contact-now, then the plain contact sheet, then today's
         * appointment. If none applies, nothing is shown.
         */
        private fun determineWhichBottomSheetToShow() {
            launch {
                val shouldShowCallReminderTopCard = shouldShowCallReminderTopCard()
                val shouldShowAppointmentReminderTopCard = shouldShowAppointmentReminderTopCard()

                if (shouldShowCallReminderTopCard) {
                    tryToShowContactBottomSheet(true)
                } else if (shouldShowAppointmentReminderTopCard) {
                    tryToShowAppointmentBottomSheet()
                } else {
                    // The contact-now check runs only when neither reminder top card applies.
                    val shouldShowContactNowSheet = shouldShowContactNowBottomSheet()

                    when {
                        shouldShowContactNowSheet -> {
                            tryToShowContactBottomSheet(false)
                        }

                        shouldShowContactBottomSheet() -> {
                            tryToShowContactBottomSheet(false)
                        }

                        shouldShowAppointmentBottomSheet() -> {
                            tryToShowAppointmentBottomSheet()
                        }
                    }
                }
            }
        }

        /**
         * A missing trigger time, or one already past, means no top card.
         */
        private suspend fun shouldShowCallReminderTopCard() =
            localPushNotificationManager.getGuidedSuccessCallReminderTriggerTime(leadId)?.isAfterNow ?: false

        private suspend fun shouldShowAppointmentReminderTopCard(): Boolean {
            val appointmentTime = getAppointmentTimeBasedOnReminderTime()

            // The top card is for appointments on a later day that are still ahead. Today's
            // appointments go to the bottom sheet instead.
            return appointmentTime != null && !SimpleDateUtilities.isToday(appointmentTime) && DateTime.now()
                .isBefore(appointmentTime)

        }

        private suspend fun shouldShowContactBottomSheet(): Boolean {
            // Each cheaper check runs first, so the message lookup runs only for uncalled leads
            // that were not emailed.
            if (!leadData.lead.isUncalled()) {
                return false
            }

            if (leadData.lead.isEmailed()) {
                return false
            }

            val leadHasMessages = leadHasMessages()

            // Suppressed when the consumer already has messages or when the next-steps sheet is
            // pending.
            return !(leadHasMessages || shouldShowNextStepsBottomSheet)
        }

        private suspend fun shouldShowContactNowBottomSheet(): Boolean {
            return when {
                // Shown only when the call reminder is less than 24 hours overdue and no call was
                // recorded after the reminder was scheduled.
                localPushNotificationManager.hasGuidedSuccessCallReminderOverdueByLessThan24Hours(leadData.lead.leadId) -> !localPushNotificationManager.hasCallRecordAfterSchedulingGuidedSuccessCallReminder(
                    leadData.lead
                )
                else -> false
            }
        }

        private suspend fun shouldShowAppointmentBottomSheet(): Boolean {
            val appointmentTime = getAppointmentTimeBasedOnReminderTime()

            // Applies only to appointments today, until one hour past the start. A 14:00
            // appointment keeps the sheet eligible until 15:00.
            return appointmentTime != null && SimpleDateUtilities.isToday(appointmentTime) && DateTime.now().isBefore(
                appointmentTime.plusHours(
                    1
                )
            )
        }

        // The appointment reminder fires one hour before the appointment itself.
        private fun getAppointmentTimeBasedOnReminderTime(): DateTime? {
            // The reminder fires one hour ahead, so a 13:00 trigger gives a 14:00 appointment.
            // Returns null when no appointment reminder exists.
            return localPushNotificationManager.getGuidedSuccessAppointmentReminderTriggerTime(leadData.lead.leadId)?.plusHours(
                1
            )
        }

        /**
         * True for the guided follow-up card. It selects the logged event and the actions passed
         * to each button.
         */
        private fun tryToShowContactBottomSheet(showContacNow: Boolean) {
            val timestamp = getContactTimestamp()
            val reminderTimestampString = getCallReminderTimestamp()
            // A lead with no call reminder shows an empty reminder time.
            val reminderTimestamp = reminderTimestampString ?: ""
            val leadDetailsButtons = getLeadDetailsButtons()

            segmentAnalyticsLogger.log(LeadsDetailScreen(AnalyticsScreenLocation.LEADS_CONTACT_NOW).getScreenMetric(spInfoManager.requireSpInfo().entityId, getPostGatherInfoProperties()))
            eventLogger.event(
                if (showContacNow)
                    "Lead Details: Guided Followup Contact Now Card Displayed"
                else
                    "Lead Details: Contact Now Sheet Displayed"
            )
            tryToShowBottomSheet(BottomSheet.Contact(
                    timestamp = timestamp,
                    contactHeader = resourceProvider.getString(R.string.contact_now),
                    timeLabel = timestamp,
                    contactText = resourceProvider.getString(R.string.contact_now),
                    messageBody = leadDetailsButtons.message,
                    onChatClicked = contactSheetAction1(showContacNow),
                    callBody = leadDetailsButtons.text,
                    onCallClicked = contactSheetAction2(showContacNow),
                    emailBody = leadDetailsButtons.email,
                    onEmailClicked = contactSheetAction3(showContacNow),
                    onViewInMobileClicked = contactSheetAction4(showContacNow),
                    onDismissClicked = contactSheetAction5(showContacNow),
                    isGuidedFollowup = showContacNow,
                    onSupportClicked = contactSheetAction6(),
                    addReminderTime = reminderTimestamp,
                    hasConsumerPhoneNumber = hasConsumerPhoneNumber,
                    onAddReminderClicked = contactSheetAction7(showContacNow),
                    onDismissWithoutScheduling = contactSheetAction8(showContacNow)
            ))
        }

        private fun tryToShowAppointmentBottomSheet() {
            val reminderTimestampString = getAppointmentReminderTimestamp()
            val reminderTimestamp = reminderTimestampString ?: ""
            val leadDetailsButtons = getLeadDetailsButtons()

            tryToShowBottomSheet(
                BottomSheet.AppointmentReminder(
                    title = resourceProvider.getString(R.string.appointment_reminder_title_case),
                    header = resourceProvider.getString(R.string.appointment_reminder_title_case),
                    reminderTimestamp = reminderTimestamp,
                    messageBody = leadDetailsButtons.message,
                    onChatClicked = appointmentSheetAction1(),
                    callBody = leadDetailsButtons.text,
                    onCallClicked = appointmentSheetAction2(),
                    emailBody = leadDetailsButtons.email,
                    onEmailClicked = appointmentSheetAction3(),
                    onViewInMobileClicked = appointmentSheetAction4(),
                    onDismissClicked = appointmentSheetAction5(),
                    onSupportClicked = appointmentSheetAction6(),
                    showMessage = (leadDetailsManager.getConsumerPhoneNumbers(leadData.lead)).isNotEmpty(),
                    onAddReminderClicked = appointmentSheetAction7(),
                    onDimissWithoutScheduling = appointmentSheetAction8()
                ), appointmentSheetAction9()
            )
        }

        private fun getContactTimestamp(): String {
            return formatTimestamp(DateTime(leadData.lead.leadCreateDateTime))
        }

        private fun getCallReminderTimestamp(): String? {
            val callReminderDateTime = localPushNotificationManager.getGuidedSuccessCallReminderTriggerTime(leadId)
            return when {
                callReminderDateTime != null -> formatTimestamp(callReminderDateTime)
                else -> null
            }
        }

        private fun getAppointmentReminderTimestamp(): String? {
            val appointmentTimeBasedOnReminderTime = getAppointmentTimeBasedOnReminderTime()

            return when {
                appointmentTimeBasedOnReminderTime != null -> formatTimestamp(appointmentTimeBasedOnReminderTime)
                else -> null
            }
        }
    }

}
