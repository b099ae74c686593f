/*
 * Shows chip items in a RecyclerView with two layouts, picked by each item's view type.
 * getItemViewType turns that type into its ordinal. onCreateViewHolder inflates a category chip
 * for CATEGORY and a general chip for every other value. onBindViewHolder then binds whichever of
 * the two holders it receives. List updates are diffed through ItemDiffCallback.
 */
package com.norrino.pros.profile.projects.addeditproject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.CategoryChipBinding
import com.norrino.pros.databinding.ProfilePhotoGeneralChipItemBinding
import com.norrino.pros.profile.projects.addeditproject.ChipAdapterItem
import com.norrino.pros.profile.projects.addeditproject.ChipViewType
import com.norrino.pros.profile.projects.addeditproject.adapter.viewholder.CategoryViewHolder
import com.norrino.pros.profile.projects.addeditproject.adapter.viewholder.GeneralChipViewHolder

@Instrumented
class ChipAdapter: ListAdapter<ChipAdapterItem,RecyclerView.ViewHolder>(ItemDiffCallback) {
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GeneralChipViewHolder) {
            holder.bind(getItem(position))
        }
        if (holder is CategoryViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An item of type CATEGORY yields CATEGORY.ordinal from getItemViewType and lands here;
        // any other ordinal falls to the general chip branch.
        return if (viewType == ChipViewType.CATEGORY.ordinal) {
            CategoryViewHolder(CategoryChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            GeneralChipViewHolder(ProfilePhotoGeneralChipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
