/*
 * Shows a list of reviews in a RecyclerView, with an optional card at position 0 for requesting
 * reviews and opening review requests, and a progress/error row after the last review that
 * PaginatedAdapterDelegate manages. Reviews and their item view models sit in two lists that
 * swapData replaces together. Each adapter position maps to an index in those lists by subtracting
 * one while the card is visible. Clicks go to the constructor callbacks. Layout-changing setters
 * refresh the whole list, but setOpenReviewRequestCount only stores the count, which then appears
 * at the next bind.
 */
package com.pelvatia.sp.ui.reviews

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.api.gateway.review.vo.Review
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardRarBinding
import com.pelvatia.sp.databinding.CardReviewBinding
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate

class ReviewAdapter(
    context: Context,
    private val resources: Resources,
    private val onRequestReviewClicked: () -> Unit,
    private val onOpenReviewRequestsClicked: () -> Unit,
    private val onItemClicked: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * onCreateViewHolder sends any type other than the two card types, including VT_PAGINATED, to
     * the delegate's progress/error holder.
     */
    companion object {
        private const val VT_REVIEW = 1
        private const val VT_RAR = 2
        private const val VT_PAGINATED = 0
    }

    /**
     * data and viewModels share indexes and size; only swapData rewrites them, and it always
     * rewrites both.
     */
    private val data = mutableListOf<Review>()
    private val viewModels = mutableListOf<ReviewItemViewModel>()
    private val layoutInflater = LayoutInflater.from(context)
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    /**
     * Toggling shifts every review by one position, so the whole list is rebound.
     */
    var rarCardVisible: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The card reads this at bind time; writing it does not refresh the list.
     */
    var openReviewRequests: Int = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The delegate sees every holder before the holder is rendered by type.
        paginatedAdapterDelegate.onBindViewHolder(holder)
        when (holder) {
            is ReviewViewHolder -> holder.render(getItemViewModel(position))
            is RaRViewHolder -> holder.render(getReviewRequestCount(openReviewRequests))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        VT_REVIEW -> ReviewViewHolder(
            CardReviewBinding.inflate(
                layoutInflater, parent, false
            )
        )
        VT_RAR -> RaRViewHolder(CardRarBinding.inflate(layoutInflater, parent, false))
        else -> paginatedAdapterDelegate.createProgressErrorViewHolder(
            layoutInflater, parent
        )
    }

    /**
     * For example, 5 reviews with the card visible and a delegate count of 1 give 7 rows.
     */
    override fun getItemCount(): Int = data.size + paginatedAdapterDelegate.itemCount + 
            if (rarCardVisible) 1 else 0

    override fun getItemViewType(position: Int): Int = when {
        rarCardVisible && position == 0 -> VT_RAR
        // The progress/error row follows the last review: with the card visible and 5 reviews it
        // is position 6.
        paginatedAdapterDelegate.isShowing && position == data.size + if (rarCardVisible) 1 else 0 -> VT_PAGINATED // progress/error row
        else -> VT_REVIEW
    }

    /**
     * Takes an adapter position that counts the card; with the card visible, position 1 returns
     * data[0]. It must not be called for the card or progress rows.
     */
    fun getItem(position: Int): Review {
        val actualPosition = position - if (rarCardVisible) 1 else 0
        return data[actualPosition]
    }

    private fun getItemViewModel(position: Int): ReviewItemViewModel {
        val actualPosition = position - if (rarCardVisible) 1 else 0
        return viewModels[actualPosition]
    }

    fun setShowProgress(showProgress: Boolean) {
        paginatedAdapterDelegate.showProgress(showProgress)
        notifyDataSetChanged()
    }

    fun setShowError(showError: Boolean) {
        paginatedAdapterDelegate.showError(showError)
        notifyDataSetChanged()
    }

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
        paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)
    }

    /**
     * The != check compares list contents, so an equal list skips the rebuild and refresh.
     */
    fun swapData(data: List<Review>) {
        if (this.data != data) {
            this.data.clear()
            viewModels.clear()
            this.data.addAll(data)
            viewModels += data.map { toItemViewModel(it) }
            notifyDataSetChanged()
        }
    }

    /**
     * Only stores the count; callers need a separate refresh to show it.
     */
    fun setOpenReviewRequestCount(count: Int) {
        if (openReviewRequests != count) {
            openReviewRequests = count
        }
    }

    private fun getReviewRequestCount(count: Int): Int {
        return count
    }

    inner class RaRViewHolder(
        private val binding: CardRarBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Listeners are attached once per holder, so they survive recycling and rebinding.
            binding.rarRelLayButton.setOnClickListener {
                onRequestReviewClicked()
            }
            binding.rarRelLayOpenReview.setOnClickListener {
                onOpenReviewRequestsClicked()
            }
        }

        fun render(reviewRequestCount: Int) {
            // A count of zero hides the open-requests row; otherwise the plural is chosen by the
            // count, which is also the format argument.
            if (reviewRequestCount == 0) {
                binding.rarRelLayOpenReview.visibility = View.GONE
            } else {
                binding.rarRelLayOpenReview.visibility = View.VISIBLE
                binding.rarOpenReviews.text =
                    resources.getQuantityString(
                        R.plurals.review_empty_open_review_request, 
                        reviewRequestCount, 
                        reviewRequestCount
                    )
            }
        }
    }

    inner class ReviewViewHolder(
        private val binding: CardReviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while a layout change is pending, and then the click
                // is dropped; getItem removes the card offset.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked(getItem(position))
            }
        }

        fun render(model: ReviewItemViewModel) {
            val starRating = model.starRating
            // The same rating is shown both as stars and as text.
            binding.reviewStarRatingBar.setRating(starRating)
            binding.reviewStarRatingText.text = starRating.toString()
            binding.reviewMemberAndDateTimeText.text = model.memberAndDateTime
            binding.reviewHeader.text = model.header
        }
    }
}
