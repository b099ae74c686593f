/*
 * Navigation action whose target is ReviewsScreen, the root reviews list.
 */
package com.pelvatia.sp.ui.reviews

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToReviewsScreen : NavigateTo(ReviewsScreen)
