/*
 * Shows a category chip's name and, on a tap of its close view, passes the item to the item's own
 * onClick callback.
 */
package com.norrino.pros.profile.projects.addeditproject.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.CategoryChipBinding
import com.norrino.pros.profile.projects.addeditproject.ChipAdapterItem

@Instrumented
class CategoryItemViewHolder(private val binding: CategoryChipBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChipAdapterItem) {
        binding.categoryName.text = item.categoryName
        // Each bind replaces the previous listener, so a recycled holder reports only the newly
        // bound item.
        binding.close.setOnClickListener { onCloseClick(item,it) }
    }

    companion object{
        fun onCloseClick(
            item: ChipAdapterItem,
            view: View
        ) {
            item.onClick(item)
        }
    }
}
