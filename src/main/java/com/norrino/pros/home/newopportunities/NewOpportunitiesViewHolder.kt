/*
 * Fills one inflated row from a NewOpportunitiesItem: the tap handler, task text, date, address
 * and the fee area. isLeadFeeShimmer chooses between the shimmer placeholder and the fee view, so
 * exactly one of the two is visible. The date and fee views share one font.
 */
package com.norrino.pros.home.newopportunities

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.HomeNewLeadItemRedesignBinding

class NewOpportunitiesViewHolder(val binding: HomeNewLeadItemRedesignBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: NewOpportunitiesItem) {
        val typeface= ResourcesCompat.getFont(itemView.context,R.font.national_medium)
        // The listener is replaced on every bind, so a recycled row runs only the callback of the
        // item it currently shows.
        binding.root.setOnClickListener {
            item.onOpportunityTap.invoke()
        }
        binding.newLeadTaskName.text=item.taskDescription
        binding.newLeadDate.apply {
            this.typeface=typeface
            setLetterSpacing(0.0f)
            this.text=item.createdDate
        }

        binding.newLeadConsumerName.text=item.address
        binding.shimmer.root.visibility=if(item.isLeadFeeShimmer)View.VISIBLE else View.GONE
        binding.newLeadConsumerAddress1.apply {
            this.visibility=if(!item.isLeadFeeShimmer)View.VISIBLE else View.GONE
            this.typeface=typeface
            this.text=item.leadFee
        }
    }
}
