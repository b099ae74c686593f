package com.pelvatia.sp.ui.respondtoreviewsuccess

import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens the "reply sent" screen for one review. */
data class ToRespondToReviewSuccessScreen(val reviewId: Long) : NavigateTo(RespondToReviewSuccessScreen)
