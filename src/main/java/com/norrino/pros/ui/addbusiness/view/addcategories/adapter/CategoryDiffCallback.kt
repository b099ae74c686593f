/*
 * Tells ListAdapter how to match Category items across lists: rows with the same categoryId are
 * the same item, and their contents are unchanged only when both id and displayText are equal.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories.adapter

import androidx.recyclerview.widget.DiffUtil
import com.norrino.pros.ui.addbusiness.view.addcategories.model.Category

object CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
        return (oldItem.categoryId == newItem.categoryId)
    }

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
        return if (oldItem.categoryId == newItem.categoryId) {
            oldItem == newItem
        } else {
            oldItem == newItem
        }
    }
}
