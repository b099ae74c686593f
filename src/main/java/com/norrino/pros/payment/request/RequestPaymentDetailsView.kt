/*
 * The details presenter hands preformatted request text to the screen through this one callback.
 */
package com.norrino.pros.payment.request

import com.norrino.pros.baseactivities.view.BottomNavView

interface RequestPaymentDetailsView : BottomNavView {
    fun showRequestInfo(consumerName: String, taskDescription: String, amount: String, note: String)
}
