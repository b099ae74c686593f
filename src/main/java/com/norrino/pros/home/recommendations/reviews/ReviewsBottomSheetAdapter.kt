/*
 * Shows RequestReviewsItem rows in a RecyclerView through ListAdapter, so each submitted list is
 * diffed against the previous one and only changed rows are rebound. Each view holder copies the
 * item's texts, status block visibility and button state into its inflated binding. It then wires
 * the button to one of the item's two callbacks.
 */
package com.norrino.pros.home.recommendations.reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.RecommendationRequestReviewBinding
import com.norrino.pros.utilities.kotlinextensions.setImageTintRes

class ReviewsBottomSheetAdapter: ListAdapter<RequestReviewsItem, ReviewsBottomSheetAdapter.RequestReviewViewHolder>(object :
    DiffUtil.ItemCallback<RequestReviewsItem>() {
    /**
     * Rows are matched by serviceRequestId, so a row whose fields change keeps its position and is
     * rebound rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: RequestReviewsItem, newItem: RequestReviewsItem): Boolean {
        return oldItem.serviceRequestId == newItem.serviceRequestId
    }

    /**
     * Data class equality compares every field, including both lambdas, so a fresh lambda instance
     * makes the row count as changed.
     */
    override fun areContentsTheSame(oldItem: RequestReviewsItem, newItem: RequestReviewsItem): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onBindViewHolder(holder: RequestReviewViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestReviewViewHolder {
        return RequestReviewViewHolder(
            RecommendationRequestReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class RequestReviewViewHolder(private val binding: RecommendationRequestReviewBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RequestReviewsItem) {
            binding.dateText.setText(item.dateText)
            binding.nameText.setText(item.nameText)
            binding.taskText.setText(item.taskText)
            // With a null color the tint is not touched, so the icon keeps whatever tint the
            // recycled view last had.
            item.statusIconColor?.let {
                binding.statusIcon.setImageTintRes(it)
            }
            binding.statusText.setText(item.statusText)
            binding.statusContainer.setVisibility(if (item.statusShown) View.VISIBLE else View.GONE)
            binding.requestButton.isEnabled = item.requestReviewButtonStatus.buttonEnabled
            binding.requestButton.setText(item.requestReviewButtonStatus.buttonText)
            binding.requestButton.icon = item.requestReviewButtonStatus.icon?.let { AppCompatResources.getDrawable(binding.requestButton.context, it)  }
            // The listener is reset on every bind because views are recycled; a disabled button
            // gets null, so no earlier row's callback stays attached.
            if (item.requestReviewButtonStatus.buttonEnabled) {
                // Rows with isCvr pass their SPReviewDTO to onCvrRequestClick; if cvr is null the
                // click does nothing.
                if (item.isCvr) {
                    binding.requestButton.setOnClickListener {
                        item.cvr?.let { item.onCvrRequestClick.invoke(it) }
                    }
                } else {
                    binding.requestButton.setOnClickListener {
                        item.onClick.invoke()
                    }
                }
            } else binding.requestButton.setOnClickListener(null)
        }
    }
}
