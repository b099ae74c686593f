package com.pelvatia.sp.ui.reviews

/**
 * The "request a review" card at the top of the reviews list, as a list item.
 */
object RaRCard
