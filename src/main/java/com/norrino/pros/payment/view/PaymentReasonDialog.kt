/*
 * Builds a payment-reason picker dialog from an inflated layout and a fixed table of button ids.
 * Each row pairs a button with a PaymentReason and an event string. A tap on a button passes that
 * pair to the caller's callback and then closes the dialog. To add a reason, add a row whose id
 * exists in the layout.
 */
package com.norrino.pros.payment.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.payment.model.PaymentReason

object PaymentReasonDialog {
    fun create(context: Context, onReasonSelected: (PaymentReason, String) -> Unit): AlertDialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.request_payment_payment_type_dialog, null)

        val builder = AlertDialog.Builder(context)
            .setView(dialogView)

        val dialog = builder.create()
        // A transparent window background hides the default dialog frame, so only the inflated
        // layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        reasonData.forEach { data ->
            dialogView.findViewById<View>(data.resourceId)?.setOnClickListener {
                // The callback runs before dismiss, so it sees the dialog still showing.
                onReasonSelected(data.reason, data.event)
                dialog.dismiss()
            }
        }

        return dialog
    }

    private val reasonData = listOf(
        PaymentReasonData(R.id.trip_charge_button, PaymentReason.TripCharge, "ObriDex Pay Payment Reason: Trip Charge"),
        PaymentReasonData(R.id.estimate_fee_button, PaymentReason.EstimateFee, "ObriDex Pay Payment Reason: Estimate Fee"),
        PaymentReasonData(R.id.down_payment_button, PaymentReason.DownPayment, "ObriDex Pay Payment Reason: Down Payment"),
        PaymentReasonData(R.id.partial_payment_button, PaymentReason.PartialPayment, "ObriDex Pay Payment Reason: Partial Payment"),
        PaymentReasonData(R.id.total_payment_button, PaymentReason.FinalPayment, "ObriDex Pay Payment Reason: Final Payment"),
        PaymentReasonData(R.id.recurring_payment_button, PaymentReason.RecurringPayment, "ObriDex Pay Payment Reason: Recurring Payment"),
        PaymentReasonData(R.id.other_button, PaymentReason.Other, "ObriDex Pay Payment Reason: Other"),
    )

    private data class PaymentReasonData(
        @IdRes val resourceId: Int,
        val reason: PaymentReason,
        val event: String,
    )
}
