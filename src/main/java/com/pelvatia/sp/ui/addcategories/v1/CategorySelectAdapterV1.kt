/*
 * Shows categories as selectable cards and reports each tap to the screen through two callbacks.
 * swapData copies the incoming categories and the current selection, builds an ItemViewModelV1 for
 * each category with its flag set when its id appears among the selected ones, and redraws the
 * list. Each view holder keeps the view model it was last bound to. A tap flips that model's flag,
 * restyles the card and calls onCategorySelected or onCategoryDeselected with the category id.
 */
package com.pelvatia.sp.ui.addcategories.v1

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardCategorySelectV1Binding
import com.pelvatia.sp.util.setTextAppearanceCompat

class CategorySelectAdapterV1(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data: MutableList<Category> = mutableListOf()
    private val viewModels: MutableList<ItemViewModelV1> = mutableListOf()
    /**
     * Used only for comparison on the next swapData call; taps do not update it.
     */
    private val selectedCategories: MutableList<Category> = mutableListOf()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    var onCategorySelected: (categoryId: Int) -> Unit = {}
    var onCategoryDeselected: (categoryId: Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardCategorySelectV1Binding.inflate(layoutInflater, parent, false)
        return CategorySelectViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategorySelectViewHolder) {
            holder.render(viewModels[position])
        }
    }

    fun swapData(data: List<Category>, selectedCategories: List<Category>) {
        // When both lists are equal the rebuild is skipped, so flags flipped by taps survive, but
        // the list is still redrawn below.
        if (this.data != data || this.selectedCategories != selectedCategories) {
            this.data.clear()
            this.data.addAll(data)
            this.selectedCategories.clear()
            this.selectedCategories.addAll(selectedCategories)
            viewModels.clear()
            viewModels.addAll(
                data.map { category ->
                    val isSelected = selectedCategories.any { category.categoryId == it.categoryId }
                    category.toItemViewModel(isSelected)
                }
            )
        }

        notifyDataSetChanged()
    }

    inner class CategorySelectViewHolder(val view: CardCategorySelectV1Binding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * Set in render and read by the click listener, so a tap before the first bind would
         * throw.
         */
        private lateinit var viewModel: ItemViewModelV1

        init {
            view.categorySelect.setOnClickListener {
                // This changes the shared model held in viewModels, so the new state is still
                // shown after this holder is recycled and the position is bound again.
                viewModel.isSelected = !viewModel.isSelected
                if (viewModel.isSelected) {
                    select()
                    onCategorySelected(viewModel.categoryId)
                } else {
                    deselect()
                    onCategoryDeselected(viewModel.categoryId)
                }
            }
        }

        fun render(viewModel: ItemViewModelV1) {
            this.viewModel = viewModel
            view.categoryName.text = viewModel.name
            if (viewModel.isSelected) {
                select()
            } else {
                deselect()
            }
        }

        private fun select() = with(view) {
            categoryName.setTextAppearanceCompat(R.style.CategorySearchResult_Selected)
            categoryCheck.visibility = View.VISIBLE
        }

        private fun deselect() = with(view) {
            categoryName.setTextAppearanceCompat(R.style.CategorySearchResult_Unselected)
            categoryCheck.visibility = View.GONE
        }
    }
}

fun Category.toItemViewModel(isSelected: Boolean) =
    ItemViewModelV1(categoryId, displayText, isSelected)
