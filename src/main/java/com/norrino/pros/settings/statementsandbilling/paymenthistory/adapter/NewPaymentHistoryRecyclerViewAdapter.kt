/*
 * Renders a payment history list whose first row is a summary layout with nothing bound to it,
 * followed by one row per payment record. Every position-based method shifts by one:
 * getItemViewType sends position 0 to the summary type, getItemCount adds one, and getItem and
 * onBindViewHolder read paymentRecords[position - 1]. onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder builds the record row's header, detail and amount text from the
 * note, payment method, reference and date. Any change to the summary row must keep these offsets
 * in step.
 */
package com.norrino.pros.settings.statementsandbilling.paymenthistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.settings.statementsandbilling.paymenthistory.model.PaymentRecord
import com.norrino.pros.utilities.DefaultDateUtility
import com.norrino.pros.utilities.Utility
import java.util.Locale

class NewPaymentHistoryRecyclerViewAdapter(
    private var paymentRecords: List<PaymentRecord>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        this.setHasStableIds(false)
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SUMMARY_VIEW_TYPE) {
            SummaryViewHolder(parentView)
        } else {
            PaymentRecordViewHolder(parentView)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Position 0 is the summary row and gets no binding, so the cast below only runs on
        // holders made for the record type.
        if (position > 0) {
            val recordViewHolder: PaymentRecordViewHolder =
                holder as PaymentRecordViewHolder
            val paymentRecord: PaymentRecord =
                paymentRecords[position - 1]
            var header: String?
            var isChargeback = false
            // A note containing "chargeback" in any letter case is checked first, so it wins over
            // any payment method. A null note counts as no chargeback.
            if ((((paymentRecord.note
                    ?.lowercase(Locale.getDefault())?.contains("chargeback") == true))
                )
            ) {
                isChargeback = true
                header = "Credit Card\nChargeback Reposted"
            } else {
                if ((paymentRecord.paymentMethod != null
                            && paymentRecord.paymentMethod
                        .equals("MAN_CK"))
                ) {
                    header = "Check"
                } else {                    // this will be ACH or Card payment.
                    // ACH: paymentReference looks like ACH-<digits>-...
                    // Credit card: paymentReference looks like CC-<card type>-<last 4 digits>-...

                    header = ""
                    // With a null reference the header stays empty rather than describing the
                    // payment.
                    if ((paymentRecord.paymentReference != null)) {
                        // Example splits on "-": "ACH-5678-x" gives ["ACH","5678","x"],
                        // "CC-VISA-4242-x" gives ["CC","VISA","4242","x"].
                        val paymentReferenceArray: List<String> =
                            paymentRecord.paymentReference!!.split("-")
                        val paymentMode: String
                        val last4Digits: String
                        // The check is contains, not startsWith, and the mode always comes from
                        // the first split part. For "ACH-5678-x" this gives "ACH ending in 5678".
                        if ((paymentRecord.paymentReference!!.contains("ACH-")
                                    && paymentReferenceArray.size >= 2)
                        ) {
                            paymentMode = paymentReferenceArray[0]
                            last4Digits = paymentReferenceArray[1]
                        } else {
                            if ((paymentRecord.paymentReference!!.contains("CC-"))) {
                                // With three or more parts the card type is the second part, so
                                // "CC-VISA-4242-x" gives "VISA ending in 4242". With fewer parts,
                                // "CC-4242" gives "Credit Card ending in 4242".
                                paymentMode =
                                    if ((paymentReferenceArray.size >= 3)) paymentReferenceArray[1]
                                    else "Credit Card"
                                last4Digits =
                                    if ((paymentReferenceArray.size >= 3)) {
                                        paymentReferenceArray[2]
                                    } else {
                                        paymentReferenceArray[1]
                                    }
                            } else {
                                paymentMode = "Credit Card"
                                last4Digits = "1234"
                            }
                        }


                        // TODO: This should be localized
                        header = String.format(Locale.getDefault(), "%s ending in %s", paymentMode, last4Digits)
                    }
                }
            }


            // A date utility is created on each bind from the row's own context. It parses the
            // record's paymentDate and formats it for the detail line.
            val dateUtil = DefaultDateUtility(holder.itemView.context)
            recordViewHolder.headerTextView.text = header
            // Chargeback rows say "Processed on", and every other record says "Received on".
            recordViewHolder.detailTextView.text = (if (isChargeback) "Processed" else "Received") + " on " +
                    dateUtil.formatReallyShortDate(dateUtil.parseJsonDate(paymentRecord.paymentDate))
            // The stored amount is negated before formatting, so the sign shown is the opposite of
            // the record's sign.
            recordViewHolder.amountTextView.text = Utility.getFormattedCostWithPlusOrMinus(-paymentRecord.amount!!)
        }
    }

    /**
     * Returns null for the summary row and uses the same one-row offset as binding.
     */
    fun getItem(position: Int): PaymentRecord? {
        return if (position == 0) null else paymentRecords[position - 1]
    }

    override fun getItemCount(): Int {
        return paymentRecords.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) SUMMARY_VIEW_TYPE else PAYMENT_RECORD_VIEW_TYPE
    }

    inner class SummaryViewHolder(parentView: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parentView.context).inflate(
                R.layout.payment_history_summary_item,
                parentView,
                false
            )
        )

    inner class PaymentRecordViewHolder(parentView: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parentView.context).inflate(
                R.layout.payment_history_record_item,
                parentView,
                false
            )
        ) {
        val headerTextView: TextView = itemView.findViewById(R.id.headerTextView)
        val detailTextView: TextView = itemView.findViewById(R.id.detailTextView)
        val amountTextView: TextView = itemView.findViewById(R.id.amountTextView)
    }

    companion object {
        private const val SUMMARY_VIEW_TYPE = 0
        private const val PAYMENT_RECORD_VIEW_TYPE = 1
    }
}
