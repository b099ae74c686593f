/*
 * Holds one fetched page of gallery images plus the reported total.
 */
package com.pelvatia.sp.ui.gallery.domain

data class GetImageResult(
    val images: List<Image>,
    val total: Long
)
