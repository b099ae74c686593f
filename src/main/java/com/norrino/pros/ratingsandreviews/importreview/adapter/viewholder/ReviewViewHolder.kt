/*
 * Fills one imported review row, showing the rating both as stars and as text, plus the reviewer's
 * name and comment.
 */
package com.norrino.pros.ratingsandreviews.importreview.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.ImportGoogleReviewItemViewBinding
import com.norrino.pros.ratingsandreviews.importreview.ImportListItem

class ReviewViewHolder(val binding: ImportGoogleReviewItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ImportListItem.ReviewItem) = with(binding) {
        ratingBar.setRating(item.rating)
        categoryRating.text = item.rating.toString()
        reviewerName.text = item.reviewerName
        reviewerComment.text = item.comment
    }
}
