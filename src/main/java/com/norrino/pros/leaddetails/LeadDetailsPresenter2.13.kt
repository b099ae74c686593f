package com.norrino.pros.leaddetails

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.isCalled
import com.norrino.pros.data.isClosed
import com.norrino.pros.data.isEmailed
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.opportunityleads.webservice.model.GetEstimateResponse
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.format
import kotlin.math.max
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

interface LeadDetailsPresenter2:
    BottomNavPresenter<LeadDetailsView2>,
    LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter,
    NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    interface ExpandCollapseBottomSheet {
        fun getExpandedTitle(): String

        fun getCollapsedTitle(): String

        fun getOnExpand(): () -> Unit

        fun getOnCollapse(): () -> Unit

        fun isExpandedByDefault(): Boolean = true
    }

    class Default(
        private val resourceProvider: ResourceProvider,
        private val leadDetailsManager: LeadDetailsManager
    ): BaseBottomNavPresenter<LeadDetailsView2>(), LeadDetailsPresenter2 {

        lateinit var leadData:LeadData
        private var shouldShowNextStepsBottomSheet: Boolean = false
        var isWinJobs: Boolean = false

        private var _bottomSheet: BottomSheet = BottomSheet.None()

        private suspend fun tryToShowActionsBottomSheet() {

            val allowedActionsInLeadDetailsScreen = getLeadDetailsButtons()
            // In the isWinJobs branch, an estimate must be fetched before contact actions can be
            // enabled.
            if (!isWinJobs) {

                // The call action also needs at least one consumer phone number.
                val hasPhoneNumbers = allowedActionsInLeadDetailsScreen.call &&
                    !leadDetailsManager.getConsumerPhoneNumbers(leadData.lead).isEmpty()

                tryToShowBottomSheet(
                    BottomSheet.Actions(
                        hasPhoneNumbers,
                        allowedActionsInLeadDetailsScreen.text,
                        allowedActionsInLeadDetailsScreen.message,
                        allowedActionsInLeadDetailsScreen.email,
                        allowedActionsInLeadDetailsScreen.pay,
                        allowedActionsInLeadDetailsScreen.pay,
                        { onCallClicked() },
                        { onTextClicked() },
                        { onMessageClicked() },
                        { onEmailClicked() },
                        { onPayClicked() },
                    )
                )

            } else {
                val newEstimate: GetEstimateResponse = try {
                    io { leadDetailsManager.getEstimate(leadData.lead) }
                } catch (t: Throwable) {
                    // Retrying runs this whole method again, including the estimate request.
                    view?.showGetEstimateError { launch { tryToShowActionsBottomSheet() } }
                    Timber.e(t, "Error getting estimate information")
                    // No Actions sheet is shown when the estimate cannot be loaded.
                    return
                }

                // Contact actions are only offered once the consumer has reached out to the pro
                val callEnabled =
                    allowedActionsInLeadDetailsScreen.call && newEstimate.hasConsContactedSp
                val hasPhoneNumbers =
                    callEnabled && !leadDetailsManager.getConsumerPhoneNumbers(leadData.lead).isEmpty()

                val textEnabled =
                    allowedActionsInLeadDetailsScreen.text && newEstimate.hasConsContactedSp

                val messageEnabled =
                    allowedActionsInLeadDetailsScreen.message && newEstimate.hasConsContactedSp

                val emailEnabled =
                    allowedActionsInLeadDetailsScreen.email && newEstimate.hasConsContactedSp

                tryToShowBottomSheet(
                    BottomSheet.Actions(
                        hasPhoneNumbers,
                        textEnabled,
                        messageEnabled,
                        emailEnabled,
                        allowedActionsInLeadDetailsScreen.pay,
                        allowedActionsInLeadDetailsScreen.pay,
                        { onCallClicked() },
                        { onTextClicked() },
                        { onMessageClicked() },
                        { onEmailClicked() },
                        { onPayClicked() }
                    )
                )
            }
        }

        private fun tryToShowBottomSheet(
            sheetToShow: BottomSheet,
            onShow: () -> Unit = {}
        ) {
            // Asking for the sheet that is already current does nothing, so it is not shown again
            // and onShow does not run.
            if (sheetToShow == _bottomSheet) return

            fun showBottomSheet(
                onShow: () -> Unit,
                sheetToShow: BottomSheet
            ) {
                _bottomSheet = sheetToShow

                // A sheet that is not an ExpandCollapseBottomSheet gets false for the expanded
                // flag.
                view?.showBottomSheet(sheetToShow, (sheetToShow as? ExpandCollapseBottomSheet)?.isExpandedByDefault() ?: false)
                // A failing callback must not prevent the sheet from being shown
                try{
                    onShow()
                }catch(t: Throwable){}
            }

            // Lower index means higher priority; a lower priority sheet never replaces a shown one
            val sheetPriority = mapOf(
                1 to listOf(BottomSheet.NextSteps::class, BottomSheet.AppointmentReminder::class),
                2 to listOf(BottomSheet.Contact::class),
                3 to listOf(BottomSheet.Actions::class)
            ).values

            val indexOfCurrentSheet = sheetPriority
                .indexOfFirst { it.contains(_bottomSheet::class) }

            val newIndex = sheetPriority
                .indexOfFirst { it.contains(sheetToShow::class) }


            // A sheet type not in the priority list (newIndex -1) is always shown, and None is
            // always replaced. Example: Actions (index 2) is dropped while NextSteps (index 0) is
            // shown, but Contact (index 1) replaces a shown Actions sheet.
            if (newIndex != -1
                && _bottomSheet !is BottomSheet.None
                && newIndex > indexOfCurrentSheet) return

            showBottomSheet(onShow, sheetToShow)
        }

        private suspend fun shouldShowNextStepsBottomSheet(): Boolean {
            val lead: SpLead = leadData.lead
            val hasMessageCenterActivity =
                isCalled(lead) || isEmailed(lead) || leadHasMessages()

            // Setting the flag forces the sheet even when the lead has no call, email or message
            // activity.
            return shouldShowNextStepsBottomSheet ||
                    (hasMessageCenterActivity && !isClosed(lead))
        }

        private fun formatTimestamp(createDate: DateTime): String {

            if (createDate.isAfterNow) {

                // This is the last millisecond of today. Dates strictly before it count as today.
                val todayDate = DateTime.now().withTime(23, 59, 59, 999)
                val tomorrowDate = DateTime.now().plusDays(1).withTime(23, 59, 59, 999)

                return createDate.run {
                    when {
                        isBefore(todayDate) ->
                            "${resourceProvider.getString(R.string.today)} @ ${
                                format(
                                    this,
                                    "h:mm a"
                                )
                            }"
                        isBefore(tomorrowDate) -> "${resourceProvider.getString(R.string.tomorrow)} @ ${
                            format(this, "h:mm a")
                        }"
                        else -> format(this, "EEE, MMM d '@' h:mm a")
                    }
                }

            } else {
                val start = DateTime.now().minusDays(1).withTimeAtStartOfDay()
                // The interval covers all of yesterday, from its first millisecond up to but not
                // including the start of today.
                val standardInterval = Interval(start, Days.ONE)
                val standardDuration = Duration(createDate, DateTime.now())

                // A lead created less than a minute ago still shows "1 minute ago", never 0.
                val minMinutes = max(1L, standardDuration.standardMinutes)
                val minHours = standardDuration.standardHours

                return when {
                    // This check runs before the minutes check. At 00:05, a lead created at 23:58
                    // shows "yesterday", not "7 minutes ago".
                    standardInterval.contains(createDate) ->
                        resourceProvider.getString(R.string.yesterday)

                    minMinutes in 0L..59L -> resourceProvider.getQuantityString(
                        R.plurals.minutes_ago,
                        minMinutes.toInt(),
                        minMinutes
                    )

                    // Example: a lead created 90 minutes ago has 90 minutes and 1 whole hour, so
                    // it shows the hours_ago plural for 1.
                    minHours in 1L..23L -> resourceProvider.getQuantityString(
                        R.plurals.hours_ago,
                        minHours.toInt(),
                        minHours
                    )
                    else -> DateTimeFormat.shortDate().print(createDate)
                }
            }
        }
    }
}
