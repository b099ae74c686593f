/*
 * A navigation action with no fields that opens OpenReviewRequestListScreen; every dispatch uses
 * the same shared object.
 */
package com.pelvatia.sp.feature.openreviewrequest.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.openreviewrequest.ui.list.OpenReviewRequestListScreen

object ToOpenReviewRequestListScreen : NavigateTo(OpenReviewRequestListScreen)
