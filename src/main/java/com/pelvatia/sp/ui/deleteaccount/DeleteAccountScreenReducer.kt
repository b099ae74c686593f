/*
 * Reducer where the three delete actions only move loadingState (request to LOADING, failure to
 * ERROR, success to IDLE), and every other action goes to the reason field's edit-text reducer.
 */
package com.pelvatia.sp.ui.deleteaccount

import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState

fun reduceDeleteAccountScreenState(state: DeleteAccountScreenState, action: Any) =
  when (action) {
    is DeleteServiceProviderRequest -> state.copy(loadingState = LoadingState.LOADING)
    is DeleteServiceProviderFailed -> state.copy(loadingState = LoadingState.ERROR)
    is DeleteServiceProviderSuccess -> state.copy(loadingState = LoadingState.IDLE)
    else -> state.copy(reasonInput = state.reasonInput.reduceEditTextState(action))
  }
