/*
 * Binds one survey choice to its row view and forwards the row's choice events to the item's click
 * callback.
 */
package com.norrino.pros.survey.adapter

import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.SurveySingleItemBinding
import com.norrino.pros.survey.SurveyViewObject

class SurveyViewHolder(val binding: SurveySingleItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SurveyViewObject) {
        binding.root.title = item.title
        binding.root.setSelected(item.isSelected)
        binding.root.choiceListener = { invokeClick(item, it) }
    }

    /**
     * The listener's Boolean is ignored; the callback receives the bound item.
     */
    private fun invokeClick(item: SurveyViewObject, @Suppress("UNUSED_PARAMETER") it: Boolean) {
        item.click(item)
    }

}
