/*
 * Row kinds whose ordinals serve as the adapter's integer view types.
 */
package com.norrino.pros.ratingsandreviews.importreview

enum class ViewType {
    BUSINESS_LOCATIONS,
    REVIEWS
}
