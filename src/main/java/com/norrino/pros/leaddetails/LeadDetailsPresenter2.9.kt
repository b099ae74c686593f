package com.norrino.pros.leaddetails

import com.jakewharton.rxrelay2.BehaviorRelay
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.LeadCreditRequest.CreditRequestStatus
import com.norrino.pros.data.addressLine1
import com.norrino.pros.data.addressLine2
import com.norrino.pros.data.fullAddress
import com.norrino.pros.data.isAngi
import com.norrino.pros.leaddetails.LeadDetailsPresenter2.AdapterItem.InfoSection
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.SimpleDateUtilities
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper

import io.reactivex.Observable
import kotlinx.coroutines.launch

interface LeadDetailsPresenter2 : BottomNavPresenter<LeadDetailsView2>, LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter, NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    class Default(
        val resourceProvider: ResourceProvider,
        private val geoLocatorHelper: GeoLocatorHelper,
        val localPushNotificationManager: LocalPushNotificationManager,
        private val selectableStatuses: List<InfoSection.StatusInfo>
    ) : BaseBottomNavPresenter<LeadDetailsView2>(),
        LeadDetailsPresenter2 {

        /**
         * These three must be assigned before any section builder or refresh runs. Reading a
         * lateinit property first throws UninitializedPropertyAccessException.
         */
        lateinit var asyncInfoSection: BehaviorRelay<InfoSection>
        lateinit var items: List<AdapterItem>
        lateinit var leadData: LeadData
        private var leadId: Long = 0L
        @JvmField var isWinJobs: Boolean = false

        private fun determineWhichMenuItemsToShow() {
            val shouldShowRequestCredit = shouldShowRequestCredit()
            val hasMissingContactMethod = leadData.lead.consumerEmail.isNullOrEmpty()
            // The menu is shown at once with the second flag true. It is re-shown with that flag
            // false only after a matching contact is found off the main thread, so the first
            // render does not wait on the lookup. A null or empty consumer email counts as a
            // missing contact method.
            view?.showMenuItems(shouldShowRequestCredit, true, hasMissingContactMethod)
            if (view?.checkPermissionToReadContacts() == true) {
                launch {
                    if (contactExists()) {
                        view?.showMenuItems(shouldShowRequestCredit, false, hasMissingContactMethod)
                    }
                }
            }
        }

        private fun shouldShowRequestCredit(): Boolean {
            val eligibleConsumerType = leadData.lead.isCreditTestEligible()
            val eligibleProState = spInfoManager.requireSpInfo().isEligibleForCreditRequest()
            val disabledCredits = spInfoManager.userAttribute(UserAttribute.BlockCreditsForSP)
            val statusAndCreditEligible = eligibleConsumerType && eligibleProState && !disabledCredits
            // A credit request is offered only when the consumer type, the pro state and the
            // attribute check all allow it, and the lead's credit status is still the Unknown id.
            return statusAndCreditEligible &&
                leadData.lead.leadCreditStatus == CreditRequestStatus.Unknown.id
        }

        // The contact key is looked up off the main thread; a blank key means no matching contact.
        private suspend fun contactExists(): Boolean {
            val contactKey = io { contactKeyFunction() }
            return contactKey.isNotBlank()
        }

        private fun getFirstBannerSection(): Observable<AdapterItem.Banner1Section> {
            val currentAppointment = leadData.lead.currentAppointment
            val lead = leadData.lead
            // The flag is read once here, so the banner keeps the value isWinJobs had when this
            // method was called.
            val isWinJobs = this.isWinJobs
            return Observable.just(AdapterItem.Banner1Section(currentAppointment, lead, isWinJobs))
        }

        private fun getSecondBannerSection(): Observable<AdapterItem.Banner2Section> =
            Observable.fromCallable {
                val lead = leadData.lead
                val creditStatus = CreditRequestStatus.fromId(lead.leadCreditStatus)
                when {
                    // With no credit request submitted, approved or ineligible, an emergency lead
                    // gets the emergency banner and any other lead gets an empty banner.
                    !creditStatus.isSubmitted && !creditStatus.isApproved && !creditStatus.isIneligible -> {
                        if (lead.emergency) {
                            AdapterItem.Banner2Section(
                                R.drawable.ic_emergency,
                                emergencyText = R.string.emergency,
                                showWinJobsBanner = isWinJobs
                            )
                        } else {
                            AdapterItem.Banner2Section()
                        }
                    }
                    else -> AdapterItem.Banner2Section(
                        R.drawable.ic_flag_blue,
                        when {
                            // Submitted is checked first, so it wins over approved if both are
                            // set.
                            creditStatus.isSubmitted -> R.color.credit_request_under_review
                            creditStatus.isApproved -> R.color.credit_request_approved
                            else -> R.color.credit_request_ineligible
                        },
                        when {
                            creditStatus.isSubmitted -> R.string.credit_request_banner_pending
                            creditStatus.isApproved -> R.string.credit_request_banner_approved
                            else -> R.string.credit_request_banner_ineligible
                        },
                        showWinJobsBanner = isWinJobs
                    )
                }
            }

        private fun getFollowUpReminderSection(): Observable<AdapterItem.FollowUpReminder> {
            val time = localPushNotificationManager.getGuidedSuccessCallReminderTriggerTime(leadId)
            // The text is null when no reminder is scheduled or its trigger time has already
            // passed.
            val text = if (time != null &&
                time.isAfterNow()) formatTimestamp(time) else null
            return Observable.just(AdapterItem.FollowUpReminder(text))
        }

        private fun getAppointmentReminderSection(): Observable<AdapterItem.AppointmentReminder> {
            val endSite = getAppointmentTimeBasedOnReminderTime()
            // Only an appointment on a later day gets a timestamp. None, today or already past
            // gives null.
            val timestamp = if (endSite == null ||
                SimpleDateUtilities.isToday(endSite) ||
                endSite.isBeforeNow) null else formatTimestamp(endSite)
            return Observable.just(AdapterItem.AppointmentReminder(timestamp))
        }

        private fun getJobRequestPaymentSection(): Observable<AdapterItem.JobRequestPaymentSection> {
            val applicableStatus = LeadStatus.getFromLead(leadData.lead) in
                listOf(LeadStatus.ClosedWon, LeadStatus.InProgressWon)
            // The section shows only for WinJobs and a ClosedWon or InProgressWon lead.
            return Observable.just(AdapterItem.JobRequestPaymentSection(showSection = isWinJobs && applicableStatus))
        }

        private fun refreshLeadInfoSection() {
            val lead = leadData.lead
            val asyncInfoSection = this.asyncInfoSection
            // Falls back to a default section when the relay has no value yet. copy keeps any
            // field not listed below.
            val infoSection = asyncInfoSection.value ?: AdapterItem.InfoSection()
            val updatedInfoSection = infoSection.copy(
                statusInfo = getStatusInfo(),
                isAngi = lead.isAngi,
                serviceCategory = lead.taskDescription ?: "",
                addressLine1 = lead.addressLine1(),
                addressLine2 = lead.addressLine2(),
                description = lead.consumerComment ?: "",
                questionsAndAnswers = getQuestionsAndAnswers(),
                showRequestCreditButton = shouldShowRequestCredit(),
                mapResult = null,
                showContactSection = isWinJobs,
                leadDetailsButtonState = getLeadDetailsButtons(),
                isSpApproved = spInfoManager.requireSpInfo().isApproved
            )
            if (updatedInfoSection.mapResult !is Result.Ok) {
                val indexedInfoSection = updatedInfoSection.copy(mapResult = null)
                // The section is published without a map first so the text appears before the
                // location lookup finishes. The result on io then replaces it.
                this.asyncInfoSection.accept(indexedInfoSection)
                dispose(geoLocatorHelper.getMapLocation(leadData.lead.fullAddress())
                    .flatMap { onMapLocation(updatedInfoSection, it) }
                    .onErrorResumeNext { onMapLocationError(updatedInfoSection, it) }
                    .subscribeOn(schedulerProvider.io())
                    .subscribe { this.asyncInfoSection.accept(it) })
            }
        }

        private fun getStatusInfo(): InfoSection.StatusInfo {
            val status = LeadStatus.getFromLead(leadData.lead)
            // An entry from selectableStatuses with the same status wins. Otherwise text and color
            // are built from the status.
            return selectableStatuses
                .firstOrNull { it.status == status }
                ?: InfoSection.StatusInfo(status, getStatusDisplayText(status), getStatusColor(status))
        }

        private fun getStatusDisplayText(status: LeadStatus?): String =
            resourceProvider.getString(
                when (status) {
                    LeadStatus.New -> R.string.lead_status_initial
                    LeadStatus.Unverified -> R.string.lead_status_selling
                    LeadStatus.Accepted -> R.string.lead_status_contact
                    LeadStatus.InProgressLost -> R.string.lead_status_in_progress
                    LeadStatus.ClosedLost -> R.string.lead_status_closed_lost
                    LeadStatus.InProgressWon -> R.string.lead_status_invoice_sent
                    LeadStatus.InProgressWonOther -> R.string.lead_status_payment_received
                    LeadStatus.ClosedWon -> R.string.lead_status_closed_won
                    LeadStatus.ClosedCancelled -> R.string.lead_status_closed_cancelled
                    LeadStatus.EstimateSent -> R.string.lead_status_estimate_sent
                    // A lead with no status shows the set-status prompt. Any status not listed
                    // falls back to closed.
                    null -> R.string.set_status
                    else -> R.string.closed
                })

        private fun getStatusColor(status: LeadStatus?): Int =
            when (status) {
                LeadStatus.New -> R.color.status_initial
                LeadStatus.Unverified -> R.color.status_selling
                LeadStatus.Accepted -> R.color.status_contact_qualify
                LeadStatus.InProgressLost -> R.color.haOrange
                LeadStatus.InProgressWon -> R.color.status_invoice_sent
                LeadStatus.InProgressWonOther -> R.color.status_payment_received
                LeadStatus.ClosedWon -> R.color.status_closed_won_job
                LeadStatus.ClosedLost -> R.color.gray_6
                LeadStatus.ClosedCancelled -> R.color.gray_6
                LeadStatus.EstimateSent -> R.color.status_estimate_sent
                // Statuses not listed share gray_6 with the closed lost and cancelled ones.
                null -> R.color.statusUnassignedStroke
                else -> R.color.gray_6
            }

        private fun displayUpdatedStatus() {
            // items must hold an InfoSection. If not, indexOfFirst gives -1 and the lookup below
            // throws.
            val statusItemIndex = items.indexOfFirst { it is AdapterItem.InfoSection }
            val statusInfo = getStatusInfo()
            // Only statusInfo changes. The other fields come from the entry in items, not from the
            // relay's latest value.
            val statusItem = (items[statusItemIndex] as AdapterItem.InfoSection)
                .copy(statusInfo = statusInfo)
            asyncInfoSection.accept(statusItem)
        }
    }
}
