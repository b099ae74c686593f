package com.pelvatia.sp.ui.respondtoreview

import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens the reply to one review, its field holding text (empty for a new reply). */
data class ToRespondToReviewScreen(val reviewId: Long, val text: String = "") : NavigateTo(RespondToReviewScreen)
