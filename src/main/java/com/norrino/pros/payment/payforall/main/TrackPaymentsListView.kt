/*
 * Screen contract for the payments list: building the list with a title and a load-more flag, two
 * dialogs that each take an action to run, and navigation by payment id.
 */
package com.norrino.pros.payment.payforall.main

import androidx.annotation.StringRes
import com.norrino.pros.baseactivities.view.BottomNavView

interface TrackPaymentsListView : BottomNavView {
    fun setUpList(payments: List<TrackPaymentsListRecyclerViewAdapter.TrackPaymentsListItem>,
                  @StringRes titleResId: Int,
                  showLoadMore: Boolean)

    fun showPaymentFailedDialog(action: () -> Unit)

    fun showPaymentIdNotFoundDialog(action: () -> Unit)

    fun navigateToManagePayment(paymentId: String)
}
