/*
 * Tells DiffUtil how survey choice lists differ between submissions.
 */
package com.norrino.pros.survey.adapter

import androidx.recyclerview.widget.DiffUtil
import com.norrino.pros.survey.SurveyViewObject

object SurveyDiffCallback : DiffUtil.ItemCallback<SurveyViewObject>() {
    override fun areItemsTheSame(oldItem: SurveyViewObject, newItem: SurveyViewObject): Boolean {
        // Any pair matches, so content equality alone decides which rows are rebound.
        return true
    }

    override fun areContentsTheSame(oldItem: SurveyViewObject, newItem: SurveyViewObject): Boolean {
        return oldItem == newItem
    }
}
