/*
 * Binds one recommendation view object onto a RecommendationCard, setting its text, icon, button,
 * success state and callbacks that report the item's category. Details appear as a newly built
 * RecommendationDetailsNoteView in the card's extra-info slot, or that slot is cleared.
 */
package com.norrino.pros.home.recommendations

import androidx.recyclerview.widget.RecyclerView
import com.norrino.design.RecommendationCard
import com.norrino.pros.databinding.ItemRecommendationBinding
import com.norrino.pros.recommendations.data.RecommendationViewObject
import com.norrino.pros.utilities.kotlinextensions.dpToPx

class RecommendationViewHolder(
    private val binding: ItemRecommendationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(recommendation: RecommendationViewObject) {
        with(binding.card) {
            setTitle(recommendation.title)
            setSubtitle(recommendation.subtitle)
            setClosedMessage(recommendation.closeMessage)
            setSuccessMessage(recommendation.successMessage)
            setCloseShown(recommendation.isClosable)
            setIcon(recommendation.categoryIcon)
            setButtonVisibility(recommendation.showReviewsButton)
            // The listeners are reset on every bind, so a recycled holder calls back into the item
            // it currently shows.
            setButtonOnClickListener { recommendation.onButtonClick() }
            setButtonText(recommendation.buttonText)
            // The card supplies whether the close came from the user, and that flag is passed to
            // onDismiss together with the category.
            setCloseAnimationListener { fromUser ->
                recommendation.onDismiss(recommendation.category, fromUser)
            }
            setOnclickListener { recommendation.onClick(recommendation.category) }
            setSuccessState(recommendation.succeed)
            // Null or blank details clear the extra info area.
            if(!recommendation.details.isNullOrBlank())
                showDetails(recommendation.details, recommendation.showSubscriptionBudget)
            else
                showDetails(null, recommendation.showSubscriptionBudget)
        }
    }

    /**
     * A new note view is built on every call, so a yellow background from an earlier item cannot
     * carry over. The 10 dp value is converted to pixels and passed with the note.
     */
    fun showDetails(details: CharSequence?, showSubscriptionBudget: Boolean) {
        if (details != null) {
            binding.card.setExtraInfo(
                RecommendationDetailsNoteView(binding.root.context).apply {
                    if (showSubscriptionBudget) applyYellowBackground()
                    setDetailsText(details)
                }, 10.dpToPx()
            )
        } else {
            binding.card.setExtraInfo(null)
        }
    }
}
