/*
 * Shows categories as tappable cards and reports each tap back to the caller. swapData fills the
 * category list, the selected list and one ItemViewModel per category, and the view holders render
 * those models. A tap flips the model's isSelected flag in place, restyles the card and calls
 * onCategorySelected or onCategoryDeselected with the id. Item count comes from data while binding
 * reads viewModels at the same position, so the two lists must stay the same length.
 */
package com.pelvatia.sp.ui.addcategories.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardCategorySelectBinding
import com.pelvatia.sp.util.setTextAppearanceCompat

class CategorySelectAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = mutableListOf<Category>()
    /**
     * Parallel to data: index i holds the model for data[i], and tap state lives here between
     * binds.
     */
    private val viewModels = mutableListOf<ItemViewModel>()

    private val selectedCategories = mutableListOf<Category>()
    private val layoutInflater = LayoutInflater.from(context)

    var onCategorySelected: ((categoryId: Int) -> Unit) = {}
    var onCategoryDeselected: ((categoryId: Int) -> Unit) = {}
    /**
     * Set to the name of the last tapped card, whether that tap selected or deselected it.
     */
    var categoryName: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = CardCategorySelectBinding.inflate(layoutInflater, parent, false)
        return CategorySelectViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategorySelectViewHolder -> holder.render(viewModels[position])
        }
    }

    fun swapData(data: List<Category>, selectedCategories: List<Category>) {
        // Lists compare by content, so identical inputs keep the existing models and any selection
        // toggled by taps survives; the list is redrawn either way.
        if (this.data  != data  || this.selectedCategories != selectedCategories) {
            this.data.clear()
            this.data.addAll(data)
            this.selectedCategories.clear()
            this.selectedCategories.addAll(selectedCategories)
            this.viewModels.clear()
            // Example: categories with ids 1, 2, 3 and a selected list holding id 2 give
            // isSelected false, true, false.
            this.viewModels.addAll(
                data.map { it.toItemViewModel(selectedCategories.any { sC -> sC.categoryId == it.categoryId }) }
            )
        }

        this.notifyDataSetChanged()
    }

    inner class CategorySelectViewHolder(val view: CardCategorySelectBinding) :
        RecyclerView.ViewHolder(view.root) {

        private lateinit var viewModel: ItemViewModel

        init {

            view.categorySelect.setOnClickListener {
                // The holder shares this object with viewModels, so the new state survives
                // recycling and rebinding.
                viewModel.isSelected = !viewModel.isSelected
                categoryName = viewModel.name

                if (viewModel.isSelected) {
                    select()
                    onCategorySelected(viewModel.categoryId)
                } else {
                    deselect()
                    onCategoryDeselected(viewModel.categoryId)
                }
            }
        }

        fun render(viewModel: ItemViewModel) {
            // The click listener set once in init acts on whichever model is stored here.
            this.viewModel = viewModel

            view.categoryName.text = viewModel.name

            // Both branches set the style and the check mark, so a recycled holder never keeps the
            // previous item's look.
            if (viewModel.isSelected) {
                select()
            } else {
                deselect()
            }
        }

        private fun select() {
            view.categoryName.setTextAppearanceCompat(R.style.CategorySearchResult_Selected)
            view.categoryCheck.visibility = View.VISIBLE
        }

        private fun deselect() {
            view.categoryName.setTextAppearanceCompat(R.style.CategorySearchResult_Unselected)
            view.categoryCheck.visibility = View.GONE
        }
    }
}
