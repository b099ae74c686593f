/*
 * Ties each sort choice to its radio button id; unlike filters, there is no empty option.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui

import androidx.annotation.IdRes
import com.pelvatia.sp.R

enum class SwitchBusinessSortOption(@IdRes private val resId: Int) {
    BUSINESS_NAME_SORT(R.id.business_sort),
    RATING_SORT(R.id.customer_sort),
    REVIEW_SORT(R.id.review_sort);

    val id
        get() = resId
}
