/*
 * Builds the other user's rating UI state from optional inbox details and profile navigation
 * arguments, and wraps it as an already-loaded async state.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserProfileNavigationArgs
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserRatingUiState

/**
 * Named class defining the factory for [UserRatingUiState].
 */
private class OtherUserRatingUiStateFactory :
    suspend (EnhancedInboxDetailsDto?, UserProfileNavigationArgs) ->
        AsyncUiState<UserRatingUiState?> {
    /**
     * Always yields Success, so a null dto or a null rating gives Success(null) and never Loading
     * or Error.
     */
    override suspend fun invoke(
        dto: EnhancedInboxDetailsDto?,
        args: UserProfileNavigationArgs
    ): AsyncUiState<UserRatingUiState?> =
        AsyncUiState.Success(dto?.rating?.let { UserRatingUiState(it, args) })
}
