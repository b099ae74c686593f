package com.norrino.pros.leaddetails

import android.view.View
import com.jakewharton.rxrelay2.BehaviorRelay
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leaddetails.LeadDetailsAction
import com.norrino.pros.analytics.reviews.ReviewsAction
import com.norrino.pros.analytics.reviews.ReviewsScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.calendar.CalendarEventCreator
import com.norrino.pros.contactsmanager.ContactsManager
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.fullAddress
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.kotlinextensions.orFalse
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

interface LeadDetailsPresenter2:
    BottomNavPresenter<LeadDetailsView2>,
    LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter,
    NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    class Default constructor(
        private val leadDetailsManager: LeadDetailsManager,
        private val contactsManager: ContactsManager,
        private val eventCreator: CalendarEventCreator,
        private val selectableStatuses: List<AdapterItem.InfoSection.StatusInfo>,
        private val eventLogger: EventLogger,
        private val paymentManager: PaymentManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<LeadDetailsView2>(), LeadDetailsPresenter2 {

        /**
         * items and payments are set in init. Reading them before init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var items: List<AdapterItem>
        lateinit var payments: List<PaymentV3>
        var onCall: Boolean = false
            private set
        /**
         * Set only when the lead loads successfully. Handlers that read leadData.lead before then
         * throw.
         */
        private lateinit var leadData: LeadData
        lateinit var asyncInfoSection: BehaviorRelay<AdapterItem.InfoSection>
        lateinit var asyncPaymentsSection: BehaviorRelay<AdapterItem.PaymentsSection>
        private var leadId: Long = 0

        override fun onAddAppointmentToCalendarClicked() {
            eventLogger.event("Guided Appointment Reminder Set Top Card: Add to Calendar")
            view?.navigateToAddToCalendar(eventCreator.createAddToCalendarIntent(leadData.lead))
        }

        override fun onStatusClicked(statusView: View, currentStatus: AdapterItem.InfoSection.StatusInfo) {
            logEvent("Lead Details: Status")
            logPage("Lead Details Status")

            segmentAnalyticsLogger.log(
                getActionMetric(LeadDetailsAction(action = AnalyticsUserAction.LEAD_DETAILS_SET_STATUS_DROP_DOWN), spInfoManager.requireSpInfo().entityId, getPostGatherInfoProperties())
            )

            // Copies the injected list before removing, so the shared selectableStatuses stays
            // whole. remove() drops the first element equal to currentStatus; if none matches, the
            // popup lists every status.
            val statuses = selectableStatuses.toMutableList().apply { remove(currentStatus) }
            view?.showStatusPopup(statusView, currentStatus, statuses)
        }

        override fun onAddressClicked() {
            logEvent("Lead Details: Address")
            openExternalMapWithHistoryRecord()
        }

        override fun onAddressLongClicked() {
            view?.copyToClipboard("Address", leadData.lead.fullAddress())
        }

        override fun onMapClicked() {
            logEvent("Lead Details: Map")
            openExternalMapWithHistoryRecord()
        }

        override fun onSeeMoreClicked() {
            logEvent("Lead Details: See more")
        }

        override fun onSeeLessClicked() {
            logEvent("Lead Details: See less")
        }

        override fun onEmailClicked() {
            eventLogger.event("Lead Details: Email")
            view?.navigateToEmail(leadData.lead)

            segmentAnalyticsLogger.log(
                getActionMetric(LeadDetailsAction(action = AnalyticsUserAction.EMAIL), spInfoManager.requireSpInfo().entityId, getPostGatherInfoProperties())
            )
        }

        override fun onEmailLongClicked(email: String) {
            view?.copyToClipboard("Email", email)
        }

        override fun onRequestCreditClicked() {
            logEvent("Lead Details: Request Credit")
            view?.navigateToRequestCredit(leadData.lead)
        }

        override fun onChatSectionClicked() {
            logEvent("Lead Details: Open New Message")
            view?.navigateToChat(leadData.lead)
        }

        override fun onAddNoteClicked() {
            logEvent("Lead Details: Add Note")
            view?.navigateToAddNote(leadData.lead)

            segmentAnalyticsLogger.log(
                getActionMetric(LeadDetailsAction(action = AnalyticsUserAction.NOTES), spId, getPostGatherInfoProperties())
            )
        }

        override fun onEditNoteClicked(note: AdapterItem.NotesSection.NoteItem) {
            logEvent("Lead Details: Edit Note")
            view?.apply {
                // first() throws NoSuchElementException when no activity has the note's id, so
                // note ids must come from leadData.lead.activities. It runs only while a view is
                // attached.
                val activity = leadData.lead.activities.first { it.activityId == note.id }
                navigateToEditNote(leadData.lead, activity)
            }
        }

        override fun onPaymentsRequestClicked() {
            // Unapproved accounts get a message instead of the payment flow. The Segment event
            // below is logged in both cases.
            if (spInfoManager.requireSpInfo().isApproved) {
                onRequestPaymentClicked("Lead Details: Request Payment")
            }
            else {
                view?.showNotApprovedMessage()
            }

            segmentAnalyticsLogger.log(
                getActionMetric(LeadDetailsAction(action = AnalyticsUserAction.PAYMENTS), spInfoManager.requireSpInfo().entityId, getPostGatherInfoProperties())
            )
        }

        override fun scheduleHAPayReminderNotification(appointment: Appointment) {
            // With no start date nothing is scheduled; only an error is logged.
            if (appointment.eventStartDate != null) {
                paymentManager.startHaPayReminderNotificationWorkManager(appointment.leadId, appointment.eventStartDate!!)
            }
            else {
                Timber.e("Attempted to create a HA Pay reminder notification with no appointment eventStartTime")
            }
        }

        override fun onMoreActionsClicked() {
            logEvent("Lead Details: More")
            logPage("Lead Details More")

            segmentAnalyticsLogger.log(
                getActionMetric(LeadDetailsAction(action = AnalyticsUserAction.LEAD_DETAILS_MENU), spInfoManager.requireSpInfo().entityId, getPostGatherInfoProperties())
            )

            view?.showMoreActions()
        }

        override fun onMoreActionsEmailClicked() {
            logEvent("Lead Details More: Send Email")

            segmentAnalyticsLogger.log(
                getActionMetric(LeadDetailsAction(location = AnalyticsScreenLocation.LEAD_DETAILS_MENU, action = AnalyticsUserAction.SEND_EMAIL), spInfoManager.requireSpInfo().entityId, getPostGatherInfoProperties())
            )

            view?.navigateToEmail(leadData.lead)
        }

        override fun onMoreActionsAddToCalendarClicked() {
            segmentAnalyticsLogger.log(
                getActionMetric(LeadDetailsAction(location = AnalyticsScreenLocation.LEAD_DETAILS_MENU, action = AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_TO_CALENDAR), spInfoManager.requireSpInfo().entityId, getPostGatherInfoProperties())
            )

            logEvent("Lead Details More: Add to Calendar")
            view?.navigateToAddToCalendar(eventCreator.createAddToCalendarIntent(leadData.lead))
        }

        override fun onMoreActionsRequestCreditClicked() {
            logEvent("Lead Details More: Request Credit")
            view?.navigateToRequestCredit(leadData.lead)
        }

        override fun onMoreActionsAddToContactsClicked() {
            // Shared by the granted path and the onAuthorized callback, so the contact is inserted
            // only once permission is held.
            fun navigateToAddContact() = view?.navigateToAddContact(contactsManager.insertContact(leadData.lead))

            segmentAnalyticsLogger.log(
                getActionMetric(LeadDetailsAction(location = AnalyticsScreenLocation.LEAD_DETAILS_MENU, action = AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_CONTACTS), spInfoManager.requireSpInfo().entityId, getPostGatherInfoProperties())
            )

            logEvent("Lead Details More: Add to Contacts")
            // With no view, orFalse treats permission as missing, and the request below is then
            // skipped as well.
            if (view?.checkPermissionToReadContacts().orFalse())
                navigateToAddContact()
            else view?.requestPermissionToReadContacts(
                onAuthorized = { navigateToAddContact() },
                onDenied = { },
                onPermanentlyDenied = { view?.showSnackbar(getString(R.string.contacts_permission_is_needed)) }
            )
        }

        override fun onMoreActionsAddNoteClicked() {
            segmentAnalyticsLogger.log(
                getActionMetric(LeadDetailsAction(location = AnalyticsScreenLocation.LEAD_DETAILS_MENU, action = AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_NOTE), spInfoManager.requireSpInfo().entityId, getPostGatherInfoProperties())
            )

            logEvent("Lead Details More: Add Note")
            view?.navigateToAddNote(leadData.lead)
        }

        override fun onMoreActionsRequestReviewClicked() {
            logEvent("Lead Details More: Request Review")

            segmentAnalyticsLogger.log(
                getActionMetric(ReviewsAction.RequestReviewsFromLeadDetailsClicked, spInfoManager.requireSpInfo().entityId)
            )

            view?.confirmRequestReview(
                onOkTapped = {
                    segmentAnalyticsLogger.log(
                        getActionMetric(ReviewsAction.RequestReviewsModalOkClicked, spInfoManager.requireSpInfo().entityId)
                    )

                    (this as CoroutineScope).launch {
                        val result = leadDetailsManager.requestReviews(listOf(leadId))
                        // Any result other than Success, including failures of the single-lead
                        // request, shows the failure dialog.
                        if (result is Success)
                            view?.showDialog(R.string.request_reviews_success_title, R.string.request_reviews_success_message, R.string.ok)
                        else
                            view?.showDialog(R.string.request_reviews_fail_title, R.string.request_reviews_fail_message, R.string.ok)
                    }
                },
                onCancelTapped = { }
            )

            // Logged as soon as the confirm dialog is requested, before the user taps OK or
            // Cancel.
            segmentAnalyticsLogger.log(
                getScreenMetric(ReviewsScreen.RequestReviewModalDisplayed, spInfoManager.requireSpInfo().entityId)
            )
        }

        override fun onMoreActionsRequestPaymentClicked() {
            segmentAnalyticsLogger.log(
                getActionMetric(LeadDetailsAction(location = AnalyticsScreenLocation.LEAD_DETAILS_MENU, action = AnalyticsUserAction.LEADS_DETAILS_MENU_REQUEST_PAYMENT), spInfoManager.requireSpInfo().entityId, getPostGatherInfoProperties())
            )

            onRequestPaymentClicked("Lead Details More: Request Payment")
        }

        /**
         * Resets every per-lead field so a reused presenter carries nothing over from the previous
         * lead. Both relays start with no value.
         */
        private fun init(leadId: Long) {
            this.leadId = leadId
            this.items = emptyList()
            this.payments = emptyList()
            this.onCall = false
            this.asyncInfoSection = BehaviorRelay.create()
            this.asyncPaymentsSection = BehaviorRelay.create()
            tryToShowBottomSheet(BottomSheet.None)
        }

        private fun refreshAllData(scrollToTop: Boolean = false) {
            // Disposes loads registered by an earlier refresh through untilCleared, so an older
            // response can't overwrite leadData or payments after a newer refresh starts.
            disposables.clear()

            this@Default.launch {
                // Flags loading on the current section but keeps its data. This reads value, so a
                // section must have been accepted into the relay first.
                asyncInfoSection.accept(asyncInfoSection.value.copy(loading = true))

                loadLeadData()
                    .subscribeOnIo()
                    .observeOnMainThread()
                    .subscribe({ leadData ->
                        this@Default.leadData = leadData
                        // Scrolls to the top only after the lead has loaded, never on error.
                        if (scrollToTop)
                            view?.showInitialListState()
                    }, {
                        // On failure the section drops its data and shows the message. A throwable
                        // with no message yields an empty string.
                        asyncInfoSection.accept(asyncInfoSection.value.copy(loading = false, data = null, error = it.message.orEmpty()))
                    })
                    .untilCleared()

                // Payments load alongside the lead, not after it. Items are rebuilt only here, and
                // a payments error leaves the previous list in place.
                loadPayments()
                    .subscribeOnIo()
                    .observeOnMainThread()
                    .subscribe({ payments ->
                        this@Default.payments = payments
                        buildItems()
                    }, {
                        //TODO handle errors
                    })
                    .untilCleared()
            }
        }

        /**
         * flatMap to Single.just acts as map: it tags each fetched lead as loaded from the API.
         */
        private fun loadLeadData(): Single<LeadData> =
            leadDetailsManager.getLead(leadId)
                .flatMap { lead -> Single.just(LeadData(lead, LeadData.LoadedFrom.API)) }

        private fun markLeadAsViewed() {
            // Only unread leads are marked, so repeated calls don't decrement the count twice.
            if (!leadData.lead.viewed) {
                // Errors are dropped by onErrorComplete, and the count below is adjusted without
                // waiting for this call to finish.
                leadDetailsManager.markLeadAsRead(leadData.lead).subscribeOn(schedulerProvider.io()).onErrorComplete().subscribe()
                leadDetailsManager.adjustLeadUnreadCount(-1)
            }
        }
    }

}
