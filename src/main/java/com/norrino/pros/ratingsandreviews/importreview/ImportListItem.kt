/*
 * Models the two kinds of import-list rows; each subclass passes its fixed ViewType up, so the
 * adapter can pick layout and holder from the item alone.
 */
package com.norrino.pros.ratingsandreviews.importreview

sealed class ImportListItem(val viewType: ViewType) {

    data class BusinessLocationItem(
        val locationId: String?,
        val locationName: String?,
        val address: String?,
        val reviewCount: Int?,
        val callback: (BusinessLocationItem) -> Unit,
    ) : ImportListItem(ViewType.BUSINESS_LOCATIONS)

    data class ReviewItem(
        val rating: Float,
        val reviewerName: String,
        val comment: String
    ) : ImportListItem(ViewType.REVIEWS)

}
