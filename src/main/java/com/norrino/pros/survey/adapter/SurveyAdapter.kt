/*
 * Shows survey choices in a RecyclerView, diffing each submitted list with SurveyDiffCallback and
 * binding every row through SurveyViewHolder.
 */
package com.norrino.pros.survey.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norrino.pros.databinding.SurveySingleItemBinding
import com.norrino.pros.survey.SurveyViewObject

class SurveyAdapter : ListAdapter<SurveyViewObject, SurveyViewHolder>(SurveyDiffCallback) {
    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        // attachToParent stays false because RecyclerView adds the row view itself.
        val binding = SurveySingleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SurveyViewHolder(binding)
    }
}
