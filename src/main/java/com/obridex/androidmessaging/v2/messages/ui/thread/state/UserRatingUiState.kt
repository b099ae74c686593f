/*
 * Pairs a rating record with optional user-profile navigation arguments, which default to null
 * when not supplied.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import com.obridex.androidmessaging.v2.core.data.external.RatingDto
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UserRatingUiState(
    val rating: RatingDto,
    val userProfileNavigationArgs: UserProfileNavigationArgs? = null
)
