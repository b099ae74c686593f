/*
 * Backs a RecyclerView of requested reviews, holding the raw RequestedReview items and their
 * prebuilt row view models in two parallel lists, followed by a footer row managed by
 * PaginatedAdapterDelegate. swapData rebuilds both lists together and refreshes only when the
 * incoming list differs. The row count is the data size plus whatever itemCount the delegate
 * reports. Review rows render their view model, and taps map the holder's position back to the raw
 * item for the callback.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.list

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.sp.databinding.CardOpenReviewRequestBinding
import com.pelvatia.sp.feature.openreviewrequest.domain.RequestedReview
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate

class OpenReviewRequestListAdapter(private val context: Context,
                                   private val resources: Resources,
                                   private val onReviewRequestClicked: (RequestedReview) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must stay index-aligned with viewModels: binding reads viewModels[position] while clicks
     * read data[position], so both are cleared and refilled together.
     */
    private val data = mutableListOf<RequestedReview>()
    private val viewModels = mutableListOf<OpenReviewRequestListItemViewModel>()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    fun setShowProgress(showProgress: Boolean) {
        paginatedAdapterDelegate.showProgress(showProgress)
        notifyDataSetChanged()
    }

    fun setShowError(showError: Boolean) {
        paginatedAdapterDelegate.showError(showError)
        notifyDataSetChanged()
    }

    /**
     * Compares by list equality, so an element-equal list skips the rebuild and refresh; view
     * models are built with the context passed here, not the constructor's.
     */
    fun swapData(data: List<RequestedReview>, context: Context) {
        if (this.data != data) {
            this.data.clear()
            this.viewModels.clear()

            this.data.addAll(data)
            this.viewModels.addAll(data.map { request ->
                request.toOpenReviewRequestListItemViewModel(context)
            })

            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_REVIEW_REQUEST) {
            val binding = CardOpenReviewRequestBinding.inflate(layoutInflater, parent, false)
            OpenReviewRequestViewHolder(binding)
        } else {
            paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
        }
    }

    override fun getItemCount(): Int {
        return data.size + paginatedAdapterDelegate.itemCount
    }

    /**
     * With 3 items and the footer showing, positions 0–2 are review rows and position 3 is
     * TYPE_PROGRESS.
     */
    override fun getItemViewType(position: Int): Int = when {
        paginatedAdapterDelegate.isShowing && position == data.size -> TYPE_PROGRESS
        else -> TYPE_REVIEW_REQUEST
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs for every holder type, before the review-specific render below.
        paginatedAdapterDelegate.onBindViewHolder(holder)

        if (holder is OpenReviewRequestViewHolder) {
            holder.render(viewModels[position])
        }
    }

    inner class OpenReviewRequestViewHolder(private val binding: CardOpenReviewRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is detached or pending an
                // update; the check keeps -1 from indexing data.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onReviewRequestClicked(data[position])
                }
            }
        }

        /**
         * Copies the precomputed visibility ints and spannable texts straight onto the card views,
         * with no formatting here.
         */
        fun render(openReviewRequestListItemViewModel: OpenReviewRequestListItemViewModel) {
            binding.openReivewRequestSourceImageEmail.visibility = openReviewRequestListItemViewModel.emailIconVisible
            binding.openReivewRequestSourceImageSms.visibility = openReviewRequestListItemViewModel.smsIconVisible
            binding.openReviewRequestCardDescriptionOfWork.text = openReviewRequestListItemViewModel.descriptionOfWork
            binding.openReviewRequestCardRequestedDetails.text = openReviewRequestListItemViewModel.requestDetails
        }
    }
}
