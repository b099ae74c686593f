/*
 * Header values; every field has a default, so HeaderData() gives blank text and a null rating and
 * count.
 */
package com.norrino.pros.home.header.data

data class HeaderData(
    val companyName: String = "",
    val companyAddressCityState: String = "",
    val compositeRating: Float? = null,
    val ratingCount: Int? = null,
)
