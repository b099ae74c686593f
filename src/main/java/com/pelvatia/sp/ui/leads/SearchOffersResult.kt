/*
 * Wraps one hasOffers flag; equality compares only that flag.
 */
package com.pelvatia.sp.ui.leads

data class SearchOffersResult(
        val hasOffers: Boolean
)
