/*
 * Shows service provider categories as cards in a RecyclerView, each with a star rating, a review
 * count and an on/off switch. swapData takes categories and their metrics, and applyCategoryOptIns
 * merges them into ItemViewModel rows that each view holder renders by position. A tap on a switch
 * does not keep its new state: the holder passes the category id to onCategoryEnabled or
 * onCategoryDisabled and then flips the switch back. The card background is a TransitionDrawable
 * whose second layer marks an inactive category.
 */
package com.pelvatia.sp.ui.editcategories

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardCategoryToggleBinding
import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetric
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory
import com.pelvatia.sp.util.setTypefaceCompat

class CategoryToggleAdapter(
    val context: Context,
    private val resources: Resources
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The three lists are replaced together in swapData, and viewModels[i] is built from
     * categories[i], so getItemCount can use categories.size.
     */
    private val categories = mutableListOf<ServiceProviderCategory>()
    private val metrics = mutableListOf<CategoryMetric>()
    private val viewModels = mutableListOf<ItemViewModel>()
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Called with the category id after the user taps a switch; these do nothing until the host
     * assigns them.
     */
    var onCategoryEnabled: (Long) -> Unit = {}
    var onCategoryDisabled: (Long) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = CardCategoryToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryToggleViewHolder(view, context)
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryToggleViewHolder -> holder.render(viewModels[position])
        }
    }

    fun swapData(categories: List<ServiceProviderCategory>, metrics: List<CategoryMetric>) {
        // Uses structural list equality, so identical content skips the rebuild and the full
        // rebind.
        if (this.categories == categories && this.metrics == metrics) return

        this.categories.clear()
        this.metrics.clear()
        this.viewModels.clear()

        this.categories.addAll(categories)
        this.metrics.addAll(metrics)
        this.viewModels.addAll(applyCategoryOptIns(categories, metrics))

        notifyDataSetChanged()
    }

    inner class CategoryToggleViewHolder(
        val view: CardCategoryToggleBinding,
        val context: Context) : RecyclerView.ViewHolder(view.root) {

        private lateinit var viewModel: ItemViewModel
        private val transitionDuration = 250


        init {
            //lock-down switch
            view.categoryToggle.setOnCheckedChangeListener { _, isChecked ->
                viewModel.isActive = isChecked
                handleToggleBackground(isChecked)
            }
            // The click has already flipped isChecked, so the callback gets the state the user
            // asked for. Flipping it back then fires the checked-change listener again, which
            // restores viewModel.isActive and animates the card back.
            view.categoryToggle.setOnClickListener {
                when(view.categoryToggle.isChecked){
                    true -> { onCategoryEnabled(viewModel.categoryId) }
                    else -> onCategoryDisabled(viewModel.categoryId)
                }
                //reset the toggle back to its previous state, don't save selection
                view.categoryToggle.isChecked = !view.categoryToggle.isChecked
            }
        }

        fun render(viewModel: ItemViewModel) {
            this.viewModel = viewModel
            view.categoryName.setText(viewModel.name)
            view.categoryStarRating.setIsIndicator(true)
            view.categoryStarRating.setRating(viewModel.categoryStarRating.toFloat())
            // For example, 0.0 shows N/A, while 4.27 shows 4.3 in the bold font chosen by
            // toItemViewModel.
            view.categoryStarRatingText.text = if (viewModel.categoryStarRating == 0.0) "N/A" else String.format("%.1f", viewModel.categoryStarRating)
            view.categoryStarRatingText.setTypefaceCompat(viewModel.font)
            view.categoryStarRatingReviewCount.text = context.resources.getString(R.string.num_reviews, viewModel.reviewCount.toInt().toString())
            view.categoryToggle.isChecked = viewModel.isActive
            // This runs after isChecked is set. If that assignment changed the switch, the
            // listener started an animated transition, and resetTransition cancels it; an inactive
            // item then jumps to the second layer with zero duration.
            with(view.categoryCard.background as TransitionDrawable) {
                resetTransition()
                if (!viewModel.isActive) startTransition(0)
            }
        }

        /**
         * Checked animates back to the first layer and unchecked animates forward to the second,
         * each over 250 ms.
         */
        private fun handleToggleBackground(isChecked: Boolean) {
            with(view.categoryCard.background as TransitionDrawable) {
                when(isChecked){
                    true -> reverseTransition(transitionDuration)
                    false -> startTransition(transitionDuration)
                }
            }
        }
    }
}

//region Helpers
fun ServiceProviderCategory.toItemViewModel(starRating: Double, isActive: Boolean) = ItemViewModel(
    categoryId = this.id,
    name = this.name,
    categoryStarRating = starRating,
    reviewCount = this.numberOfReviews,
    isActive = isActive,
    font = when(starRating == 0.0) {
        // A zero rating, which also stands in for a missing one, gets the light font to match the
        // N/A text.
        true -> R.font.national_extra_light
        else -> R.font.national_bold
    }
)

/**
 * A category with no metric, no opt-ins or no opt-in of type all counts as active. With several
 * all entries the last one wins, so [false, true] gives active.
 */
fun applyCategoryOptIns(categories: List<ServiceProviderCategory>, metrics: List<CategoryMetric>): List<ItemViewModel> =
    categories.asSequence().map { category ->
        val optIn = metrics.find { it.categoryId == category.id }?.optIns?.findLast { it.optInType == "all" }?.value ?: true
        category.toItemViewModel(
            starRating = metrics.find { it.categoryId == category.id }?.categoryMetric?.overallGpa ?: 0.0,
            isActive = optIn
        )
    }.toList()
//endregion
