package com.norrino.pros.leaddetails

import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.reviews.ReviewsAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.LeadActivityType
import com.norrino.pros.data.fullAddress
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.ApiConstants
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.kotlinextensions.orZero
import com.norrino.pros.utilities.kotlinextensions.prepend
import io.reactivex.Observable
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

interface LeadDetailsPresenter2 : BottomNavPresenter<LeadDetailsView2>, LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter, NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    class Default(
        private val leadDetailsManager: LeadDetailsManager,
        private val dateUtility: DateUtility,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<LeadDetailsView2>(),
        LeadDetailsPresenter2 {

        /**
         * Must be assigned before any history, map, status or review handler runs, or access
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var leadData: LeadData

        /**
         * Built lazily, so leadData is read at subscribe time and must be initialized by then. Any
         * exception thrown here reaches the subscriber as onError.
         */
        private fun getHistorySection(): Observable<AdapterItem.HistorySection> = Observable.fromCallable {
            val lead = leadData.lead
            val historyList = mutableListOf<AdapterItem.HistorySection.HistoryItem>()
            lead.activities.forEach { historyItem ->
                val timestamp = dateUtility.formatLeadLongDateAndTime(historyItem.modifyDate ?: historyItem.createDate)
                val historyAdapterItem = when (historyItem.appActivityType) {
                    LeadActivityType.PROPLUS -> {
                        when {
                            // Order matters: job-opportunity updates are matched first, then any
                            // entry with details goes to the legacy form whatever its type. The
                            // call-tracking, status and credit branches below are only reached
                            // when details are empty.
                            historyItem.activityType?.toLong() == ApiConstants.LeadActivityType.JobOpportunityUpdate.id -> {
                                getJobOppHistoryItem(historyItem, timestamp)
                            }
                            // A non-empty details field takes precedence over the call-tracking,
                            // status and credit-request checks below.
                            historyItem.details.orEmpty().isNotEmpty() -> getLegacyProPlusHistoryItem(historyItem, timestamp)
                            historyItem.activityType?.toLong() == ApiConstants.LeadActivityType.CallTrackingRecord.id -> {
                                getCallTrackingHistoryItem(historyItem, timestamp)
                            }
                            historyItem.activityType?.toLong() == ApiConstants.LeadActivityType.UpdateStatus.id -> {
                                getStatusUpdateHistoryItem(historyItem, timestamp)
                            }
                            historyItem.activityType?.toLong() == ApiConstants.LeadActivityType.CreditRequestStatus.id -> {
                                getCreditRequestHistoryItem(historyItem, timestamp)

                            }
                            else -> {
                                Timber.w("Unknown history item type: ${historyItem.activityType}")
                                null
                            }
                        }
                    }
                    LeadActivityType.NOTE -> {
                        when (historyItem.activitySubType) {
                            ApiConstants.LeadNoteType.Other.id -> getOtherNoteHistoryItem(historyItem, timestamp)
                            ApiConstants.LeadNoteType.Feedback.id -> getFeedbackNoteHistoryItem(historyItem, timestamp)
                            ApiConstants.LeadNoteType.Rating.id -> getRatingNoteHistoryItem(historyItem, timestamp)
                            else -> null
                        }
                    }
                    LeadActivityType.MESSAGE -> getMessageHistoryItem(historyItem, timestamp)
                    else -> null
                }
                if (historyAdapterItem != null) historyList.add(historyAdapterItem)
            }
            historyList
                .filter { !it.title.isBlank() || !it.message.isBlank() }
                .map {
                    // The two phrases are matched case-insensitively. For "status updated" the old
                    // message becomes part of the title, and the message is then cleared.
                    when (it.title.lowercase(Locale.getDefault())) {
                        "lead marked as called" -> it.copy(
                            title = "You marked this lead as called",
                            message = ""
                        )
                        "status updated" -> it.copy(
                            title = "Status updated to ${it.message}",
                            message = ""
                        )
                        else -> it
                    }
                }
                .let { AdapterItem.HistorySection(it) }
        }

        private fun getJobOppHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = item.subject.orEmpty(),
                message = item.details.orEmpty()
            )
        }

        private fun getLegacyProPlusHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = item.subject.orEmpty(),
                message = item.details.orEmpty()
            )
        }

        private fun getCallTrackingHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = "Called ${leadData.lead.consumerFirstName} ${leadData.lead.consumerLastName}",
                message = getFormattedDuration(item.duration?.toLong().orZero())
            )
        }

        private fun getFormattedDuration(durationSeconds: Long): String {
            // Whole days are dropped by the modulo, so a 25-hour call shows as 1 hr. Example: 3725
            // seconds gives "Talk Time: 1 hr 2 min 5 sec".
            val hr = TimeUnit.SECONDS.toHours(durationSeconds) % 24
            val min = TimeUnit.SECONDS.toMinutes(durationSeconds) % 60
            // A call with no measurable duration is shown as 1 sec
            val sec = (TimeUnit.SECONDS.toSeconds(durationSeconds) % 60).takeIf {
                // Zero seconds are kept once there are hours or minutes, so 120 seconds gives
                // "Talk Time: 2 min 0 sec". A null duration becomes 0 and shows as 1 sec.
                hr > 0 || min > 0 || it > 0
            } ?: 1
            var formattedTime = "$sec sec"
            if (min > 0) {
                formattedTime = "$min min $formattedTime"
            }
            if (hr > 0) {
                formattedTime = "$hr hr $formattedTime"
            }
            return formattedTime.prepend("Talk Time: ")
        }

        private fun getStatusUpdateHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = item.activity.orEmpty(),
                message = item.subject.orEmpty()
            )
        }

        private fun getCreditRequestHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem? {
            var adapterItem: AdapterItem.HistorySection.HistoryItem? = null
            val activity = item.activity.orEmpty().lowercase(Locale.US)
            // "status" is checked first, so an activity containing both phrases takes this branch.
            if (activity.contains("status")) {
                adapterItem = AdapterItem.HistorySection.HistoryItem(
                    timestamp,
                    title = item.activity.orEmpty(),
                    message = item.subject.orEmpty()
                )
            } else if (activity.contains("request reason")) {
                adapterItem = AdapterItem.HistorySection.HistoryItem(
                    timestamp,
                    title = item.activity.orEmpty(),
                    message = ""
                )
            } else {
                // Returning null makes the caller skip this entry.
                Timber.w("Unknown credit request item: \"$activity\"")
            }
            return adapterItem
        }

        private fun getOtherNoteHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem? {
            var adapterItem: AdapterItem.HistorySection.HistoryItem? = null
            // Call notes are hidden for extension-mapped leads. Every other note is kept with only
            // a title.
            if (item.subject.orEmpty().contains("called", ignoreCase = true)) {
                if (!leadData.lead.isExtensionMapped()) {
                    adapterItem = AdapterItem.HistorySection.HistoryItem(
                        timestamp,
                        title = item.subject.orEmpty()
                    )
                } else {
                    Timber.w("Ignoring call record for extension-mapped lead")
                }
            } else {
                adapterItem = AdapterItem.HistorySection.HistoryItem(
                    timestamp,
                    title = item.subject.orEmpty()
                )
            }
            return adapterItem
        }

        private fun getFeedbackNoteHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = item.activity.orEmpty(),
                message = item.subject.orEmpty()
            )
        }

        private fun getRatingNoteHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = item.activity.orEmpty(),
                message = item.subject.orEmpty()
            )
        }

        private fun getMessageHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                item.subject.orEmpty(),
                item.message.orEmpty(),
                { view?.showMessageDetails(leadData.lead, item) }
            )
        }

        private fun openExternalMapWithHistoryRecord() {
            // Create and send History Item
            leadDetailsManager.createHistoryRecord(
                leadData.lead,
                "Mapped address",
                "Address has been located on the map"
            ).subscribeOn(schedulerProvider.io()).onErrorComplete().subscribe()

            // Open EXTERNAL map
            val address = URLEncoder.encode(leadData.lead.fullAddress(), "UTF-8")
            // The 0,0 coordinates are a placeholder. The q parameter carries the address to
            // search.
            view?.launchGeoIntent("geo:0,0?q=$address")
        }

        private fun getLeadActivityTimestamp(leadActivity: LeadActivity): String {
            // Falls back to createDate, and returns an empty string when both dates are null.
            return (leadActivity.modifyDate ?: leadActivity.createDate)?.let {
                dateUtility.formatLeadLongDateAndTime(it)
            }.orEmpty()
        }

        private fun handleStatusUpdateFromOverlay(status: AdapterItem.InfoSection.StatusInfo) {
            // status.status must be non-null here, otherwise the !! throws before any loading
            // dialog is shown.
            updateLeadStatus(
                status.status!!,
                { view?.showLoadingDialog() },
                {},
                { view?.dismissLoadingDialog() },
                {
                    Timber.w(it, "Failed to update lead status to ${status.status}")
                    // The dialog is dismissed before the error is shown, so the two never overlap.
                    view?.dismissLoadingDialog()
                    view?.showErrorHasOccurred()
                }
            )
        }

        private fun handleRequestClosedReview() {
            // Logged before the request runs, so the click is counted even if the request later
            // fails.
            segmentAnalyticsLogger.log(getActionMetric(ReviewsAction.RequestReviewsFromLeadDetailsSentRequestClicked, spInfoManager.requireSpInfo().entityId))

            dispose(
                reviewsManager
                    .requestClosedReview(leadData.lead.serviceRequestId, leadData.lead.consumerId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        view?.showLoadingDialog()
                    }
                    .doOnTerminate { view?.dismissLoadingDialog() }
                    .subscribe(
                        {
                            // The local status is updated without reloading the lead. The tab
                            // refresh is deferred until the view resumes.
                            leadData.status = LeadStatus.REVIEW_REQ
                            view?.showSuccessReviewMessage()
                            updateTabOnViewLifecycleResumed = true
                        },
                        {
                            Timber.w(it, "requestClosedReview error")
                            view?.showErrorHasOccurred()
                        }
                    )
            )
        }
    }
}
