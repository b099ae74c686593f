/*
 * Fills a task row with the title, the location and consumer name, and an outside-zip-coverage
 * marker. Exactly one of the two opt-in views is shown, chosen by consumerOptIn. The See map
 * button forwards clicks to the section's onMapClicked.
 */
package com.norrino.pros.opportunityleads.redesign.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.RowItemOlTaskAndLocationBinding
import com.norrino.pros.opportunityleads.redesign.LeadSection
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.showIf
import com.norrino.pros.utilities.kotlinextensions.show

class TaskAndLocationViewHolder(val binding: RowItemOlTaskAndLocationBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(taskInfo: LeadSection.TaskInfo) {
        binding.apply {
            olRowTaskTitle.text = taskInfo.title
            olRowLocationAndConsumerText.text = taskInfo.locationAndConsumerName

            olRowTaskOutsideZipCoverage.showIf(taskInfo.outsideZipCoverage)

            if (taskInfo.consumerOptIn) {
                consumerOptIn.show()
                proOptIn.hide()
            } else {
                consumerOptIn.hide()
                proOptIn.show()
            }

            // The listener is replaced on each bind, so a recycled row calls back into the current
            // TaskInfo rather than an earlier one.
            olRowSeeMapButton.setOnClickListener {
                onSeeMapClicked(taskInfo, it)
            }
        }
    }

    private fun onSeeMapClicked(taskInfo: LeadSection.TaskInfo, view: View) {
        taskInfo.onMapClicked()
    }

}
