/*
 * Shows Category items in a RecyclerView, diffs list updates with CategoriesSelectDiff, and
 * reports taps through the callback given at construction. Each bind resets the row to the
 * unselected style, so a reused holder drops an earlier selected look.
 */
package com.belnomex.unified.ui.addbusiness.view.addcategories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.unified.R
import com.belnomex.unified.databinding.CardCategoriesSelectBinding
import com.belnomex.unified.ui.addbusiness.view.addcategories.model.Category
import com.belnomex.unified.utility.setTextAppearanceCompat

class CategoriesSelectAdapter(private val onCategoryClicked: (Category) -> Unit) :
    ListAdapter<Category, CategoriesSelectAdapter.CategoriesSelectViewHolder>(CategoriesSelectDiff) {

    inner class CategoriesSelectViewHolder(private val binding: CardCategoriesSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category) {
            binding.categoryName.setTextAppearanceCompat(R.style.CategorySearchResult_Unselected)
            // A null displayText leaves the row's text empty.
            binding.categoryName.text = category.displayText
            binding.root.setOnClickListener {
                // The selected style lives only in this view, not in the item, so it is lost when
                // the row is rebound.
                binding.categoryName.setTextAppearanceCompat(R.style.CategorySearchResult_Selected)
                onCategoryClicked(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesSelectViewHolder {
        val binding = CardCategoriesSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoriesSelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoriesSelectViewHolder, position: Int) {
        val category = getItem(position)
        holder.bind(category)
    }
}
