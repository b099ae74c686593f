/*
 * Shows a mixed list of business locations and reviews in a RecyclerView, taking new lists through
 * ListAdapter and diffing them with ImportItemDiffCallback. Each item's ViewType ordinal becomes
 * its view type, which decides which binding is inflated and which holder is created. Binding then
 * passes the item at that position to the matching holder's bind method.
 */
package com.norrino.pros.ratingsandreviews.importreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norrino.pros.databinding.ImportGoogleReviewItemViewBinding
import com.norrino.pros.databinding.ImportGoogleReviewsLocationBinding
import com.norrino.pros.ratingsandreviews.importreview.ImportListItem
import com.norrino.pros.ratingsandreviews.importreview.ViewType
import com.norrino.pros.ratingsandreviews.importreview.adapter.viewholder.BusinessLocationViewHolder
import com.norrino.pros.ratingsandreviews.importreview.adapter.viewholder.ReviewViewHolder

class ImportReviewAdapter :
    ListAdapter<ImportListItem, RecyclerView.ViewHolder>(ImportItemDiffCallback) {

    /**
     * The ordinal is the integer key, and onCreateViewHolder compares against the same ordinals,
     * so the two stay in step even if the enum order changes.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = if (viewType == ViewType.BUSINESS_LOCATIONS.ordinal) {
        BusinessLocationViewHolder(
            ImportGoogleReviewsLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    } else if (viewType == ViewType.REVIEWS.ordinal) {
        ReviewViewHolder(
            ImportGoogleReviewItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    } else {
        // Reached only by an integer that getItemViewType never produces.
        throw IllegalStateException()
    }

    /**
     * Both the holder and the item are type-checked, and a pair that does not match is left
     * unbound instead of being cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BusinessLocationViewHolder) {
            val item = getItem(position)
            if (item is ImportListItem.BusinessLocationItem) {
                holder.bind(item)
            }
        } else if (holder is ReviewViewHolder) {
            val item = getItem(position)
            if (item is ImportListItem.ReviewItem) {
                holder.bind(item)
            }
        }
    }
}
