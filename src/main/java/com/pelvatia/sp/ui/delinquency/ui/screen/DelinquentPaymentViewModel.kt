/*
 * Immutable display state for the delinquent-payment screen.
 */
package com.pelvatia.sp.ui.delinquency.ui.screen

import android.view.View

/**
 * Visibilities hold View constants. Only daysRemaining is required, and the defaults show just the
 * plain toolbar.
 */
data class DelinquentPaymentViewModel(
    val daysRemaining: Int,
    val newReviews: Long = 0,
    val newContacts: Long = 0,
    val unreadBoxVisibility: Int = View.GONE,
    val spToolbarVisibility: Int = View.GONE,
    val plainToolbarVisibility: Int = View.VISIBLE,
    val logoutButtonVisibility: Int = View.GONE,
    val delinquencyDescriptionText: String = "",
    val newContactsText: String = "",
    val sbaLoanBannerVisibility: Int = View.GONE
)
