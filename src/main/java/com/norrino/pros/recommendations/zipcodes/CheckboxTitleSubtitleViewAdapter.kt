/*
 * Displays a list of rows, each with a checkbox, a title and an optional subtitle, inside a
 * RecyclerView. Rows come from the list handed to the ListAdapter, and DiffUtil compares old and
 * new items to decide which rows to rebind. Each bind writes the texts and checked state, then
 * attaches listeners. A tap on the row or on the checkbox ends in the model's isClicked callback.
 */
package com.norrino.pros.recommendations.zipcodes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.CheckTitleSubtitleModel
import com.norrino.pros.databinding.CheckboxTitleSubtitleViewBinding

@Instrumented
class CheckboxTitleSubtitleViewAdapter :
    ListAdapter<CheckTitleSubtitleModel, CheckboxTitleSubtitleViewAdapter.CheckboxTitleSubtitleViewHolder>(
        object : DiffUtil.ItemCallback<CheckTitleSubtitleModel>() {
            override fun areItemsTheSame(
                oldItem: CheckTitleSubtitleModel,
                newItem: CheckTitleSubtitleModel
            ): Boolean {
                return true
            }

            override fun areContentsTheSame(
                oldItem: CheckTitleSubtitleModel,
                newItem: CheckTitleSubtitleModel
            ): Boolean {
                // Title, subtitle and checked flag all count, so a change to any of them rebinds
                // the row.
                return oldItem.title == newItem.title &&
                    oldItem.subtitle == newItem.subtitle &&
                    oldItem.isChecked == newItem.isChecked
            }
        }
    ) {

    override fun onBindViewHolder(holder: CheckboxTitleSubtitleViewHolder, position: Int) {
        // getItem reads from the list last given to submitList.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckboxTitleSubtitleViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        return CheckboxTitleSubtitleViewHolder(
            CheckboxTitleSubtitleViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @Instrumented
    inner class CheckboxTitleSubtitleViewHolder(val binding: CheckboxTitleSubtitleViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // A click anywhere on the row toggles the checkbox
        private fun onRowClick(holder: CheckboxTitleSubtitleViewHolder, view: View) {
            // Going through the checkbox's own click flips its state and fires the listener set in
            // bind, so a row tap takes the same path as a direct checkbox tap.
            holder.binding.checkboxCtsv.performClick()
        }

        private fun onCheckedChanged(
            model: CheckTitleSubtitleModel,
            button: CompoundButton,
            isChecked: Boolean
        ) {
            // Only the model bound to this row is handed to its own callback; the new checked
            // value and the button are not passed on.
            model.isClicked.invoke(model)
        }

        fun bind(model: CheckTitleSubtitleModel) {
            binding.titleCtsv.text = model.title
            binding.subtitleCtsv.text = model.subtitle
            // The subtitle shows only when it has a non-blank character: "  " hides it, "a" shows
            // it.
            binding.subtitleCtsv.isVisible =
                model.subtitle.takeUnless { it.isBlank() }?.run { true } ?: false

            binding.root.setOnClickListener {
                onRowClick(this, it)
            }

            // Cleared before the state is set so the previous model's listener does not fire.
            binding.checkboxCtsv.setOnCheckedChangeListener(null)
            binding.checkboxCtsv.isChecked = model.isChecked

            // The lambda captures this bind's model, so each rebind replaces it and a toggle
            // always reports the row's current model.
            binding.checkboxCtsv.setOnCheckedChangeListener { button, isChecked ->
                onCheckedChanged(model, button, isChecked)
            }
        }
    }
}
