/*
 * Drives a screen listing the pay-for-all payments of one display type. It first shows the summary
 * list already held in paymentHistory, then replaces and extends it with paginated server pages.
 * attachView picks the summary list for the type and logs a page view. setUpList turns the current
 * payments into adapter rows, adding a load-more row while the recorded total exceeds what is
 * loaded. loadMore fetches the next page through paymentManager using the statuses for the type,
 * maps each result into a summary Payment and redraws. Two click handlers either show a dialog
 * offering to dial customer care or open payment management for a payment id.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory
import com.norrino.pros.payment.webservice.ApiPaymentStatus
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.inBackground
import com.norrino.pros.payment.payforall.main.TrackPaymentsListActivity.DisplayType

interface TrackPaymentsListPresenter: BottomNavPresenter<TrackPaymentsListView> {
    fun loadMore()
    fun failedPaymentClicked()
    fun unclaimedPaymentClicked(paymentId: String?)

    class Default(
        managerFactory: ManagerFactory,
        scheduler: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val eventLogger: EventLogger,
        private val paymentManager: PaymentManager,
        private val paymentHistory: HAPayForAllPaymentHistory,
        private val displayType: DisplayType,
        private val phoneProvider: PhoneProvider,
        private val resourceProvider: ResourceProvider
    ) :
        BaseBottomNavPresenter<TrackPaymentsListView>(
            managerFactory,
            scheduler,
            coroutines
        ),
        TrackPaymentsListPresenter
    {
        // Set in attachView. showLoadMore, setUpList and loadMore all read it, so attachView must
        // run before any of them. It holds the summary list until the first successful load-more,
        // and after that only paged results.
        private lateinit var payments: List<HAPayForAllPaymentHistory.Payment>
        // Fixed from displayType at construction. Every payment row uses it, while the trailing
        // load-more row uses LoadMore instead.
        private val viewType: TrackPaymentsListRecyclerViewAdapter.ViewType =
            when(displayType) {
                DisplayType.RequestsSent -> TrackPaymentsListRecyclerViewAdapter.ViewType.RequestSent
                DisplayType.PaymentsReceived -> TrackPaymentsListRecyclerViewAdapter.ViewType.PaymentReceived
                DisplayType.Transferring -> TrackPaymentsListRecyclerViewAdapter.ViewType.Transferring
                DisplayType.Unclaimed -> TrackPaymentsListRecyclerViewAdapter.ViewType.Unclaimed
            }
        // True while the total count that paymentHistory records for this type exceeds the rows
        // loaded. Example: requestsSentCount 120 gives true after page 0 (50 rows) and page 1 (100
        // rows), and false after page 2 (120 rows).
        private val showLoadMore: Boolean
            get() {
                @Suppress("UNUSED_EXPRESSION")
                when(displayType) {
                    DisplayType.RequestsSent -> return paymentHistory.requestsSentCount > payments.size
                    DisplayType.PaymentsReceived -> return paymentHistory.paymentsReceivedCount > payments.size
                    DisplayType.Transferring -> return paymentHistory.totalInTransitCount > payments.size
                    DisplayType.Unclaimed -> return paymentHistory.totalUnclaimed > payments.size
                }
            }
        // Next page to request. It advances only on success, so a failed page is requested again
        // on the next loadMore, and while it is 0 a load-more discards the summary list.
        private var currentPage = 0

        override fun attachView(mvpView: TrackPaymentsListView) {
            super.attachView(mvpView)
            // Each attach reloads the summary list for this display type and logs its page view,
            // then draws it.
            payments = getPaymentsAndLogPageByDisplayType(displayType)

            setUpList()
        }

        private fun setUpList() {
            // Builds one row per payment, then appends at most one load-more row with a null
            // payment, so that row is always last.
            val items = payments.map { payment ->
                TrackPaymentsListRecyclerViewAdapter.TrackPaymentsListItem(
                    payment = payment,
                    viewType = viewType,
                    eventLogger = eventLogger)
            }.toMutableList().also {
                if(showLoadMore) {
                    it.add(
                        TrackPaymentsListRecyclerViewAdapter.TrackPaymentsListItem(
                            payment = null,
                            viewType = TrackPaymentsListRecyclerViewAdapter.ViewType.LoadMore,
                            eventLogger = eventLogger
                        )
                    )
                }
            }

            @Suppress("UNUSED_EXPRESSION")
            val title = when(displayType) {
                DisplayType.Transferring -> R.string.transferring_payments
                DisplayType.RequestsSent -> R.string.requests_sent
                DisplayType.PaymentsReceived -> R.string.payments_received
                DisplayType.Unclaimed -> R.string.unclaimed_payments
            }

            // Nothing is drawn while no view is attached.
            view?.setUpList(items, title, showLoadMore)
        }

        override fun loadMore() {
            trackLoadMoreBtn(displayType)
            // Kept so the failure branch can restore the summary list when page 0 fails.
            val previousPayments = payments
            if(currentPage == 0) {
                // The first load-more throws away the summary list from paymentHistory and
                // rebuilds it from page 0, so the summary items are not appended twice. On error
                // at this page, the summary list is restored before setUpList redraws.
                payments = emptyList() // clear payments and reload
            }

            // Requests PAYMENT_PAGE_SIZE items with this type's statuses. On success each result
            // becomes a summary Payment, with first and last names joined by a space and the
            // service name falling back from description to message to an empty string. Both
            // branches redraw through setUpList.
            paymentManager.getPaymentsPaginated(
                statuses = getStatusListByDisplayType(displayType),
                pageSize = PAYMENT_PAGE_SIZE,
                pageNum = currentPage
            ).inBackground(
                schedulerProvider,
                disposables,
                success = {
                    currentPage = currentPage.inc()
                    payments = payments + it.map { paymentV3 ->
                        HAPayForAllPaymentHistory.Payment(
                            paymentUuid = paymentV3.paymentUuid,
                            customerName = "${paymentV3.consumerFirstName} ${paymentV3.consumerLastName}",
                            serviceName = paymentV3.description ?: paymentV3.message ?: "",
                            date = when(displayType) {
                                // Sent requests are dated by when they were requested, and every
                                // other type by when it was charged.
                                DisplayType.RequestsSent -> paymentV3.requestedDatetime
                                else -> paymentV3.chargedDatetime
                            },
                            amount = paymentV3.totalCost,
                            isFailed = paymentV3.isFailed
                        )
                    }

                    setUpList()
                },
                failure = {
                    if(currentPage == 0) payments = previousPayments
                    setUpList()
                }
            )
        }

        // Maps each display type to the server statuses it covers. No status appears under more
        // than one type, so the four lists do not overlap.
        fun getStatusListByDisplayType(displayType: DisplayType): List<ApiPaymentStatus> =
            when(displayType) {
                DisplayType.RequestsSent -> listOf(
                    ApiPaymentStatus.ReEngaged,
                    ApiPaymentStatus.Notified,
                    ApiPaymentStatus.Modified,
                    ApiPaymentStatus.Created,
                    ApiPaymentStatus.PayoutFailed
                )
                DisplayType.PaymentsReceived -> listOf(
                    ApiPaymentStatus.Complete,
                    ApiPaymentStatus.Paid
                )
                DisplayType.Transferring -> listOf(
                    ApiPaymentStatus.PayoutCreated,
                    ApiPaymentStatus.PayoutUpdated
                )
                DisplayType.Unclaimed -> listOf(
                    ApiPaymentStatus.Charged,
                    ApiPaymentStatus.ProReminder
                )
            }

        override val bottomNavItemId: Int = -1

        // Logs the tap, then shows the failed-payment dialog. Its callback dials the customer care
        // number read from resources.
        override fun failedPaymentClicked() {
            eventLogger.event("ObriDex Pay Track Payments: Failed Payment ")

            view?.showPaymentFailedDialog { // dialNumberClicked
                phoneProvider.startDialerActivity(
                    resourceProvider.getString(R.string.customer_care_phone)
                )
            }
        }

        // A non-null id opens payment management for that id, and a null id shows the not-found
        // dialog instead.
        override fun unclaimedPaymentClicked(paymentId: String?) {
            paymentId?.let {
                view?.navigateToManagePayment(it)
            } ?: showErrorDialog()
        }

        // Returns the summary list for the type and logs a page view for every type except
        // Unclaimed, which returns its list without logging.
        private fun getPaymentsAndLogPageByDisplayType(
            displayType: DisplayType
        ): List<HAPayForAllPaymentHistory.Payment> =
            when(displayType) {
                DisplayType.RequestsSent -> {
                    eventLogger.onPageView("ObriDex Pay Requests Sent")
                    paymentHistory.requestsSent
                }
                DisplayType.PaymentsReceived -> {
                    eventLogger.onPageView("ObriDex Pay Payments Received")
                    paymentHistory.paymentsReceived
                }
                DisplayType.Transferring -> {
                    eventLogger.onPageView("ObriDex Pay Payments Transferring")
                    paymentHistory.transferringBank
                }
                DisplayType.Unclaimed -> paymentHistory.unclaimed
            }

        // Uses the same customer care dial callback as the failed-payment dialog.
        private fun showErrorDialog() {
            view?.showPaymentIdNotFoundDialog { // dialNumberClicked
                phoneProvider.startDialerActivity(
                    resourceProvider.getString(R.string.customer_care_phone)
                )
            }
        }
        // Logs one event per load-more tap, before the page request is made.
        private fun trackLoadMoreBtn(displayType: DisplayType) {
            when(displayType) {
                DisplayType.RequestsSent ->  eventLogger.event("ObriDex Pay Requests Sent: Load more")
                DisplayType.PaymentsReceived -> eventLogger.event("ObriDex Pay Payments Received: Load more")
                DisplayType.Transferring -> eventLogger.event("ObriDex Pay Payments Transferring: Load more")
                DisplayType.Unclaimed -> eventLogger.event("ObriDex Pay Payments Unclaiming: Load more")
            }
        }
        companion object {
            /**
             * Items per requested page. With it, each successful load-more adds at most 50
             * payments.
             */
            private const val PAYMENT_PAGE_SIZE = 50
        }
    }
}
