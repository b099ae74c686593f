/*
 * Feeds statement line rows into a RecyclerView through ListAdapter, using the diff callback below
 * and inflating the clickable text cell layout for each BillingStatementViewHolder.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norrino.pros.databinding.GenericClickableTextCellViewholderBinding

class BillingStatementAdapter : ListAdapter<BillingStatementViewHolderModel, BillingStatementViewHolder>(
    BillingStatementDiffCallback
) {

    override fun onBindViewHolder(holder: BillingStatementViewHolder, position: Int){
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingStatementViewHolder {
        // Inflated without attaching so RecyclerView can attach the row itself when it lays it
        // out.
        val binding = GenericClickableTextCellViewholderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return BillingStatementViewHolder(binding)
    }
}

/** Statement rows hold no id: a row is the same when its model is equal. */
object BillingStatementDiffCallback : DiffUtil.ItemCallback<BillingStatementViewHolderModel>() {
    /**
     * Because identity is full equality, a row whose text changes is treated as one row removed
     * and another inserted, not an in-place update.
     */
    override fun areItemsTheSame(oldItem: BillingStatementViewHolderModel, newItem: BillingStatementViewHolderModel): Boolean =
        oldItem == newItem

    /**
     * Only called after areItemsTheSame matched, which already required equal models.
     */
    override fun areContentsTheSame(oldItem: BillingStatementViewHolderModel, newItem: BillingStatementViewHolderModel): Boolean =
        oldItem == newItem
}
