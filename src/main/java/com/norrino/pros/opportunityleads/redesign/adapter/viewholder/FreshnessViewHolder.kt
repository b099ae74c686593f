/*
 * Fills one freshness row from a FreshnessIndicator: an icon with its tint and three text lines,
 * each line hidden when its string is empty.
 */
package com.norrino.pros.opportunityleads.redesign.adapter.viewholder

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.RowItemOlFreshnessBinding
import com.norrino.pros.opportunityleads.redesign.LeadSection
import com.norrino.pros.utilities.kotlinextensions.setHiddenIf
import com.norrino.pros.utilities.kotlinextensions.setImageTintRes

class FreshnessViewHolder(val binding: RowItemOlFreshnessBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(freshnessIndicator: LeadSection.FreshnessIndicator) {
        binding.olRowFreshnessIcon.apply {
            // Loads the drawable by resource id through AppCompatResources with the row's context,
            // then passes the section's drawableTint to setImageTintRes.
            setImageDrawable(AppCompatResources.getDrawable(binding.root.context, freshnessIndicator.iconRes))
            setImageTintRes(freshnessIndicator.drawableTint)
        }

        binding.olRowFreshnessBoldText.apply {
            text = freshnessIndicator.boldText
            // The bold line is hidden through setHiddenIf, while the next two lines set GONE
            // directly, so an empty one of those takes no layout space.
            setHiddenIf(freshnessIndicator.boldText.isEmpty())
        }

        binding.olRowFreshnessNormalText.apply {
            text = freshnessIndicator.normalText
            visibility = if (freshnessIndicator.normalText.isNotEmpty()) View.VISIBLE else View.GONE
        }

        binding.submittedText.apply {
            text = freshnessIndicator.submittedText
            visibility = if (freshnessIndicator.submittedText.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

}
