/*
 * Presents a billing summary screen. The screen's creation triggers a single fetch from
 * SpInfoManager, run on the IO scheduler and delivered on the UI scheduler. Each successful
 * response is turned into display strings and one computed amount, which are handed to the view in
 * a single populateFields call. The two statement start dates are mutable shared state: they start
 * as the constructor values, each successful load replaces them, and the getter and the
 * statement-details click read them later.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.Utility
import java.text.SimpleDateFormat
import timber.log.Timber

/**
 * The two statement date parameters are only placeholders until the first successful load
 * overwrites them.
 */
class DefaultBillingSummaryViewPresenter(
    view: BillingSummaryView?,
    private val spInfoManager: SpInfoManager,
    private val eventLogger: EventLogger,
    private val dateUtility: DateUtility,
    private var currentStatementStartDate: String?,
    private var previousStatementStartDate: String?,
    schedulerProvider: SchedulerProvider
) : DefaultBottomNavigationViewPresenter(view, schedulerProvider), BillingSummaryViewPresenter {

    /**
     * Kept typed as BillingSummaryView so it can be nulled on destroy. The base presenter receives
     * the same object as a BottomNavigationBarView.
     */
    private var view: BillingSummaryView? = view

    /**
     * Returns an empty string rather than null while no start date is known.
     */
    override fun getCurrentStatementStartDate(): String = currentStatementStartDate.orEmpty()

    /**
     * Every creation of the view logs a page view and then starts a fresh load.
     */
    override fun onViewCreated() {
        eventLogger.onPageView("Billing Statement")

        loadData()
    }

    /**
     * Clearing this field makes every later view?. call in this class do nothing, including
     * callbacks from a load still in flight; the base presenter keeps its own reference.
     */
    override fun onViewDestroyed() {
        view = null

        super.onViewDestroyed()
    }

    /**
     * The progress dialog is dismissed on both the success and error paths, so each call shows it
     * once and hides it once.
     */
    override fun loadData() {
        view?.showNewProgressDialog()

        disposables.add(spInfoManager.getBillingSummary()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {
                            response ->
                            if (response != null) {
                                // Overwriting these fields changes what
                                // getCurrentStatementStartDate and onViewStatementDetailsClicked
                                // return from now on.
                                currentStatementStartDate = response.stmtStartDate
                                previousStatementStartDate = response.previousStmtStartDate

                                var amountDue: String = ""
                                var datePaid: String = ""
                                var billingPeriod: String = ""
                                var paymentPeriod: String = ""
                                var statementPeriodEndingBalance: String = ""
                                var currentActivity: String = ""
                                var currentActivityTotal = "+ $0"

                                // A missing past-due amount is passed to the view as 0.0 rather
                                // than null.
                                val defaultFrom = response.pastDueAmount ?: 0.0
                                response.currentDueDate?.let {
                                    val dueDateSimpleDateFormat = dateUtility.createSimpleDateFormat("yyyy-MM-dd")
                                    // Parses year-month-day text and renders it as abbreviated
                                    // weekday, month and day of month.
                                    amountDue = dateUtility.formatDateDefaultLocale(dueDateSimpleDateFormat.parse(it), "EEE, MMM d")
                                }

                                // Amount stays 0.0 only when there is no current due amount. For
                                // example, 120.0 due with a 50.0 payment dated inside the period
                                // gives 70.0, while the same payment dated outside it gives 120.0.
                                var amount = 0.0
                                val processedDateString = response.lastSuccessfulPaymentDate
                                val startDateString = response.stmtStartDate
                                val endDateString = response.stmtEndDate
                                val lastDue = response.currentDueAmount
                                val lastProcessed = response.lastSuccessfulPaymentAmount
                                if (processedDateString != null && startDateString != null && endDateString != null) {
                                    val simpleDateParser = SimpleDateFormat("yyyy-MM-dd")
                                    val processedDate = simpleDateParser.parse(processedDateString)!!
                                    val startDate = simpleDateParser.parse(startDateString)!!
                                    val endDate = simpleDateParser.parse(endDateString)!!
                                    // The last payment is only deducted when it falls within the current statement period
                                    if (lastDue != null && lastProcessed != null && (processedDate == startDate || processedDate == endDate ||
                                                    processedDate.after(startDate) && processedDate.before(endDate))) {
                                        // Both period ends count as inside, because the equality
                                        // checks cover payments made exactly on the start or end
                                        // day.
                                        amount = lastDue - lastProcessed
                                    } else if (lastDue != null) {
                                        amount = lastDue
                                    }
                                } else if (lastDue != null) {
                                    // Without all three dates, the payment can't be placed in the
                                    // period, so the full due amount is used.
                                    amount = lastDue
                                }

                                response.lastSuccessfulPaymentDate?.let {
                                    datePaid = "Processed On: " + dateUtility.formatDateDefaultLocale(dateUtility.createSimpleDateFormat("yyyy-MM-dd").
                                            parse(it), "EEE, MMM d")
                                }

                                response.stmtStartDate?.let {
                                    billingPeriod = dateUtility.formatReallyShortDate(dateUtility.createSimpleDateFormat("yyyy-MM-dd").parse(it))
                                            ?.plus(" to Today") ?: ""
                                }

                                // The payment is negated so it is formatted as a deduction; for
                                // example, 50.0 is passed as -50.0. With no payment, the fixed
                                // "$0.00" is used.
                                paymentPeriod = lastProcessed?.let { Utility.getFormattedCostWithPlusOrMinus(-it) } ?: "$0.00"

                                // Both previous-statement dates are dereferenced with !!, and the
                                // two short dates are joined with " to ".
                                statementPeriodEndingBalance = dateUtility.formatReallyShortDate(dateUtility.createSimpleDateFormat("yyyy-MM-dd").
                                        parse(response.previousStmtStartDate!!)) + " to " +
                                        dateUtility.formatReallyShortDate(dateUtility.createSimpleDateFormat("yyyy-MM-dd").
                                        parse(response.previousStmtEndDate!!))

                                response.previousStatementEndingBalanceAmount?.let {
                                    currentActivity = Utility.getFormattedCostWithPlusOrMinus(it)
                                }

                                // The activity total layout is shown only when an amount exists,
                                // so the "+ $0" default goes out together with a hidden layout.
                                val activityItemTotalLayoutVisibility = response.currentActivityAmount != null
                                response.currentActivityAmount?.let {
                                    currentActivityTotal = Utility.getFormattedCostWithPlusOrMinusAlways(it)
                                }

                                // The first argument is false when the due date is null or empty,
                                // which lets the view hide the due-date row.
                                view?.populateFields(
                                        !StringUtils.isEmpty(response.currentDueDate),
                                        amountDue,
                                        amount,
                                        datePaid,
                                        paymentPeriod,
                                        statementPeriodEndingBalance,
                                        currentActivity,
                                        activityItemTotalLayoutVisibility,
                                        billingPeriod,
                                        currentActivityTotal,
                                        defaultFrom)
                            }
                            // This also runs when the response is null, so the dialog closes
                            // without any fields being filled.
                            view?.dismissNewProgressDialog()
                        },
                        {
                            // On failure, the stored statement dates keep their previous values,
                            // and the view gets an error dialog after the progress dialog is
                            // dismissed.
                            error ->
                            Timber.e(error, "Billing cycles error")
                            eventLogger.event("Billing Statement: Error Loading Page")
                            view?.dismissNewProgressDialog()
                            view?.showErrorDialog()
                        }
                ))
    }

    override fun onViewStatementDetailsClicked() {
        eventLogger.event("Billing Statement: View Statement")

        // Passes the previous statement's start date, not the current one; it is the constructor
        // value until a load succeeds.
        view?.launchStatementDetailsActivity(previousStatementStartDate)
    }

    override fun onViewCurrentActivityClicked() {
        eventLogger.event("Billing Statement: View Current Activity")

        // Logs the click event first, then asks the view to open the current-activity screen with
        // no arguments.
        view?.launchCurrentActivityActivity()
    }

    override fun onViewPaymentHistoryClicked() {
        eventLogger.event("Billing Statement: View Payments")

        // Logs the click event first, then asks the view to open the payment-history screen with
        // no arguments.
        view?.launchPaymentHistoryActivity()
    }
}
