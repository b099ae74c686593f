package com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.GenericClickableTextCellViewholderBinding
import com.norrino.pros.extentions.setFontResource

class BillingStatementViewHolder(private val binding: GenericClickableTextCellViewholderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Title, dollar amount and subtitle are handled separately. A null text shows that field's
     * shimmer, so a row can appear partly loaded.
     */
    fun bind(genericItem: BillingStatementViewHolderModel) {
        if (genericItem.titleText != null) {
            //Setup visibilities of the binding based on if it is shimmering or not
            binding.title.visibility = View.VISIBLE
            binding.title.text = genericItem.titleText
            binding.shimmerTitle.visibility = View.GONE
        } else {
            //Show shimmer
            binding.title.visibility = View.GONE
            binding.shimmerTitle.visibility = View.VISIBLE
        }
        if (genericItem.dollarText != null) {
            binding.dollarAmount.visibility = View.VISIBLE
            binding.dollarAmount.text = genericItem.dollarText
            binding.shimmerDollar.visibility = View.GONE
        } else {
            //Show shimmer
            binding.dollarAmount.visibility = View.GONE
            binding.shimmerDollar.visibility = View.VISIBLE
        }
        if (genericItem.subtitleText != null) {
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = genericItem.subtitleText
            binding.shimmerSubTitle.visibility = View.GONE
        } else {
            //Show shimmer
            binding.subtitle.visibility = View.GONE
            binding.shimmerSubTitle.visibility = View.VISIBLE
        }
        //Styles
        binding.title.setFontResource(genericItem.fontValue)
        binding.dollarAmount.setFontResource(genericItem.fontValue)
        binding.subtitle.setFontResource(genericItem.fontValue)

    }


}
