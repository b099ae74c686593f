/*
 * An award; MyBusinessView shows the first image's url in its badge.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class SuperServiceAward(
    val description: String,
    val images: List<SuperServiceAwardImage>
)
