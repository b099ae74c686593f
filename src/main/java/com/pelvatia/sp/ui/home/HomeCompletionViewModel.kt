/*
 * Holds the string and drawable resource ids for the home profile-completeness display.
 */
package com.pelvatia.sp.ui.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HomeCompletionViewModel(
    @StringRes val profileCompletenessText: Int,
    @DrawableRes val profileCompletenessImage: Int
)
