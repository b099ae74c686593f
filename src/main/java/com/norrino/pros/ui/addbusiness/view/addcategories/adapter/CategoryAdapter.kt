/*
 * Shows Category items in a RecyclerView, one card each, and passes a tapped item to the caller's
 * onCategoryClicked callback. ListAdapter diffs each submitted list with CategoryDiffCallback,
 * then uses onCreateViewHolder to inflate cards and onBindViewHolder to fill them.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.CardCategoriesSelectBinding
import com.norrino.pros.extentions.setTextAppearanceRes
import com.norrino.pros.ui.addbusiness.view.addcategories.model.Category

class CategoryAdapter(private val onCategoryClicked: (Category) -> Unit) :
    ListAdapter<Category, CategoryAdapter.CategoryViewHolder>(CategoryDiffCallback) {

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(category = getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CardCategoriesSelectBinding.inflate(layoutInflater, parent, false)
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(private val binding: CardCategoriesSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category) {

            // Each bind starts from the unselected style, so a recycled card drops the selected
            // look of its previous item.
            binding.categoryName.setTextAppearanceRes(R.style.CategorySearchResult_Unselected)
            binding.categoryName.text = category.displayText
            binding.root.setOnClickListener {
                // The selected style lives only on this view and is not stored, so it lasts until
                // the holder is bound again.
                binding.categoryName.setTextAppearanceRes(R.style.CategorySearchResult_Selected)
                onCategoryClicked(category)
            }
        }
    }
}
