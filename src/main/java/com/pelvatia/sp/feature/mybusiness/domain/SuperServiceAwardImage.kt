/*
 * One image of an award at a named size, with its url.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class SuperServiceAwardImage(
    val size: String,
    val url: String
)
