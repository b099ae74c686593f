/*
 * Pairs each sort order with a resource id from R.
 */
package com.belnomex.unified.ui.switchbusiness.model

import com.belnomex.unified.R

enum class SwitchBusinessSort(val id: Int) {
    /**
     * NONE holds -1 instead of a resource id.
     */
    NONE(-1),
    BUSINESS_A_TO_Z_SORT(R.id.business_a_to_z_sort),
    CUSTOMER_RATINGS_SORT(R.id.customer_ratings_sort),
    NUMBER_OF_REVIEWS_SORT(R.id.number_of_reviews_sort)
}
