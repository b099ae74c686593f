/*
 * Screen state holding a string-resource title, permission and footer flags and a loading state,
 * defaulting to the slow title, visible footer and NONE loading.
 */
package com.norrino.pros.insights.variation2.details

import androidx.annotation.StringRes
import com.norrino.pros.R

data class ResponseTimeVariation2State(
    @StringRes val title: Int = R.string.response_time_slow,
    val permissionEnabled: Boolean = false,
    val helpFooterVisibility: Boolean = true,
    val loadingState: LoadingState = LoadingState.NONE
)
