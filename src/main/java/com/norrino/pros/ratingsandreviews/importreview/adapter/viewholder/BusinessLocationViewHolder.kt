/*
 * Binds one business location row: each text view is shown only when its field is non-null, and
 * the review count is rendered through a plural resource. The select button hands the item to its
 * own callback and is enabled only for locations with at least one review.
 */
package com.norrino.pros.ratingsandreviews.importreview.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.ImportGoogleReviewsLocationBinding
import com.norrino.pros.ratingsandreviews.importreview.ImportListItem

class BusinessLocationViewHolder(val binding: ImportGoogleReviewsLocationBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ImportListItem.BusinessLocationItem) = with(binding) {
        businessName.isVisible = item.locationName != null
        businessAddress.isVisible = item.address != null
        businessReviews.isVisible = item.reviewCount != null
        // toString() turns a null name or address into the text "null", but that view was already
        // hidden by the visibility checks above.
        businessName.text = item.locationName.toString()
        businessAddress.text = item.address.toString()
        businessReviews.text =
            root.context.resources.getQuantityString(
                R.plurals.import_google_reviews_location_reviews,
                item.reviewCount ?: 0,
                item.reviewCount ?: 0
            )
        // Only locations that already have reviews can be selected
        selectButton.isEnabled = (item.reviewCount ?: 0) > 0
        selectButton.setOnClickListener {
            item.callback(item)
        }
    }
}
