/*
 * Display data for one opportunity row. isLeadFeeShimmer defaults to true, so a row shows the
 * shimmer instead of the fee until it is set to false.
 */
package com.norrino.pros.home.newopportunities

import android.text.SpannableString

data class NewOpportunitiesItem(
    val token: String? = null,
    val taskDescription: String? = null,
    val address: String? = null,
    val isLeadFeeShimmer: Boolean = true,
    val leadFee: SpannableString? = null,
    val createdDate: SpannableString? = null,
    val onOpportunityTap: ()->Unit = { }
)
