/*
 * Binds one billing period row: with a period it shows the description, sets the radio button and
 * wires taps to the model's callback; without one it shows a shimmer placeholder instead of the
 * texts. For a real period, visibilities and listeners are set again on each bind because holders
 * are recycled and would otherwise keep what an earlier row left.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.GenericTitleSubtitleRadioCellViewholderBinding

class BillingPeriodsViewHolder(private val binding: GenericTitleSubtitleRadioCellViewholderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(genericItem: BillingPeriodsViewHolderModel) {
        if (genericItem.periodModel != null) {
            //Setup visibilities of the binding based on if it is shimmering or not
            binding.shimmerTextview.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
            binding.subtitle.visibility = View.VISIBLE

            //Setup the values
            binding.radioButton.isChecked = genericItem.isChecked
            // Only the current period gets the title line; other rows hide it, so the subtitle
            // carries the period description alone.
            if (genericItem.isCurrent) {
                binding.title.visibility = View.VISIBLE
                binding.title.text = binding.root.context.getString(R.string.current_activity_2)
            } else {
                binding.title.visibility = View.GONE
            }
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = genericItem.periodModel.periodDescription

            //Setup the listeners
            if (!genericItem.isChecked) {
                // Tapping anywhere on an unselected row checks the radio at once, before the
                // callback runs, so the selection shows without waiting for a new list.
                binding.root.setOnClickListener {
                    binding.radioButton.isChecked = true
                    genericItem.onClickListener(genericItem.periodModel)

                }

                // The radio button checks itself when tapped, so only the callback is needed here.
                binding.radioButton.setOnClickListener {
                    genericItem.onClickListener(genericItem.periodModel)
                }
            } else {
                // The selected row gets no listeners, so tapping it again does not report the same
                // period; clearing also drops listeners a recycled holder kept from an earlier
                // row.
                binding.root.setOnClickListener(null)
                binding.radioButton.setOnClickListener(null)
            }
        } else {
            //Show shimmer
            binding.shimmerTextview.visibility = View.VISIBLE
            binding.title.visibility = View.GONE
            binding.subtitle.visibility = View.GONE
        }
    }
}
