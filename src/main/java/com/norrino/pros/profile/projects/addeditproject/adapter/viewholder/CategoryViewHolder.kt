/*
 * Shows a category chip's name and hands the bound item to its own onClick callback when the close
 * view is tapped.
 */
package com.norrino.pros.profile.projects.addeditproject.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.CategoryChipBinding
import com.norrino.pros.profile.projects.addeditproject.ChipAdapterItem

@Instrumented
class CategoryViewHolder(private val binding: CategoryChipBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ChipAdapterItem) {
        binding.categoryName.text = item.categoryName
        // Setting the listener on every bind keeps a recycled holder from reporting an item it
        // showed earlier.
        binding.close.setOnClickListener { onCloseClick(item,it) }
    }

    private companion object{
        fun onCloseClick(
            item: ChipAdapterItem,
            view: View
        ) {
            item.onClick(item)
        }
    }
}
