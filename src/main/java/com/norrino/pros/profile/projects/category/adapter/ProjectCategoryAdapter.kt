/*
 * Shows category rows, each with a checkbox, in a RecyclerView and reports each toggle through the
 * callback passed to the constructor. Submitted lists are diffed, with rows matched by id and
 * rebound only when the item compares unequal. Each bind first sets the checkbox from the item and
 * only then attaches listeners. To keep a checked state across scrolling, the caller must submit a
 * list whose items carry the new selected value.
 */
package com.norrino.pros.profile.projects.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.ItemProjectCategoryBinding
import com.norrino.pros.profile.projects.category.ProjectCategoryItem

/**
 * Reports each checkbox change as (isChecked, itemId). Row state is shown from item.selected and
 * never stored here.
 */
class ProjectCategoryAdapter(
    private val onItemSelected: (isChecked: Boolean, categoryId: Long) -> Unit
) :
    ListAdapter<ProjectCategoryItem, ProjectCategoryAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProjectCategoryItem>() {
            override fun areItemsTheSame(
                oldItem: ProjectCategoryItem,
                newItem: ProjectCategoryItem
            ): Boolean {
                // Matching by id keeps a row in place when only its title or selection changes, so
                // it is rebound rather than removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ProjectCategoryItem,
                newItem: ProjectCategoryItem
            ): Boolean {
                // Equality of the whole item decides whether a matched row needs rebinding.
                return oldItem == newItem
            }
        }
    }

    inner class ItemViewHolder(private val binding: ItemProjectCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProjectCategoryItem) {
            // Clear the listener first so restoring the checked state does not trigger onItemSelected
            binding.checkBox.setOnCheckedChangeListener(null)

            // Recycled holders still show the previous row's state, so the checkbox is reset from
            // the item on every bind.
            binding.checkBox.isChecked = item.selected
            binding.taskName.text = item.title


            binding.root.setOnClickListener {
                // Tapping anywhere on the row flips the checkbox, which fires the listener below
                // once.
                binding.checkBox.isChecked = !binding.checkBox.isChecked
            }

            // The listener captures this item's id, so it is replaced on every bind; otherwise a
            // recycled row would report the id of the item it showed before.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                onItemSelected.invoke(isChecked, item.id)
            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
        val bind = ItemProjectCategoryBinding.inflate(view, parent, false)
        return ItemViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
