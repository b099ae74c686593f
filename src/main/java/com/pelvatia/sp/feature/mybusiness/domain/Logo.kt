/*
 * The business logo; MyBusinessView loads url only when it is not blank.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class Logo(val id: Long, val url: String, val caption: String?, val title: String?)
