/*
 * Binds one statement line: the title, dollar amount and subtitle are each shown when present and
 * replaced by their own shimmer view when null, so a row can be partly loaded. The model's font is
 * then applied to all three text views.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.GenericClickableTextCellViewholderBinding
import com.norrino.pros.extentions.setFontResource

class BillingStatementViewHolder(private val binding: GenericClickableTextCellViewholderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(genericItem: BillingStatementViewHolderModel) {
        // Each field toggles both its text view and its shimmer view, since a recycled holder may
        // have left either one visible.
        if (genericItem.title != null) {
            //Setup visibilities of the binding based on if it is shimmering or not
            binding.title.visibility = View.VISIBLE
            binding.title.text = genericItem.title
            binding.shimmerTitle.visibility = View.GONE
        } else {
            //Show shimmer
            binding.title.visibility = View.GONE
            binding.shimmerTitle.visibility = View.VISIBLE
        }
        if (genericItem.dollar != null) {
            binding.dollarAmount.visibility = View.VISIBLE
            binding.dollarAmount.text = genericItem.dollar
            binding.shimmerDollar.visibility = View.GONE
        } else {
            //Show shimmer
            binding.dollarAmount.visibility = View.GONE
            binding.shimmerDollar.visibility = View.VISIBLE
        }
        // A null subtitle shows its shimmer even when the other fields are filled: title and
        // dollar set with subtitle null gives two texts and one shimmer.
        if (genericItem.subtitle != null) {
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = genericItem.subtitle
            binding.shimmerSubTitle.visibility = View.GONE
        } else {
            //Show shimmer
            binding.subtitle.visibility = View.GONE
            binding.shimmerSubTitle.visibility = View.VISIBLE
        }
        //Styles
        binding.title.setFontResource(genericItem.font)
        binding.dollarAmount.setFontResource(genericItem.font)
        binding.subtitle.setFontResource(genericItem.font)

    }


}
