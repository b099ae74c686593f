package com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norrino.pros.databinding.GenericTitleSubtitleRadioCellViewholderBinding

/**
 * Submitted lists are compared through BillingPeriodsDiffCallback, so only the rows that changed
 * are rebound.
 */
class BillingPeriodsAdapter : ListAdapter<BillingPeriodsViewHolderModel, BillingPeriodsViewHolder>(
    BillingPeriodsDiffCallback
) {

    override fun onBindViewHolder(holder: BillingPeriodsViewHolder, position: Int){
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingPeriodsViewHolder {
        // The parent is passed for layout params only; attachToParent is false because
        // RecyclerView adds the row itself.
        val binding = GenericTitleSubtitleRadioCellViewholderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return BillingPeriodsViewHolder(binding)
    }
}
