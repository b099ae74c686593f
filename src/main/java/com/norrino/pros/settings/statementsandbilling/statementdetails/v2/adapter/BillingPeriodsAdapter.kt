/*
 * Feeds billing period rows into a RecyclerView: the list is handed to the ListAdapter, the diff
 * callback below decides which rows moved or changed, and each row is drawn by
 * BillingPeriodsViewHolder on a title, subtitle and radio cell layout.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norrino.pros.databinding.GenericTitleSubtitleRadioCellViewholderBinding

class BillingPeriodsAdapter : ListAdapter<BillingPeriodsViewHolderModel, BillingPeriodsViewHolder>(
    BillingPeriodsDiffCallback
) {

    override fun onBindViewHolder(holder: BillingPeriodsViewHolder, position: Int){
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingPeriodsViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // parent still gives the row its layout params.
        val binding = GenericTitleSubtitleRadioCellViewholderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return BillingPeriodsViewHolder(binding)
    }
}

/** Rows are the same period when their values match; their content when the models are equal. */
object BillingPeriodsDiffCallback : DiffUtil.ItemCallback<BillingPeriodsViewHolderModel>() {
    /**
     * Placeholder rows have a null periodModel, so any two placeholders count as the same item
     * here, as do any two rows sharing a periodValue.
     */
    override fun areItemsTheSame(oldItem: BillingPeriodsViewHolderModel, newItem: BillingPeriodsViewHolderModel): Boolean =
        oldItem.periodModel?.periodValue == newItem.periodModel?.periodValue

    /**
     * Uses the model's hand-written equals, so a new click lambda alone never causes a rebind.
     */
    override fun areContentsTheSame(oldItem: BillingPeriodsViewHolderModel, newItem: BillingPeriodsViewHolderModel): Boolean =
        oldItem == newItem
}
