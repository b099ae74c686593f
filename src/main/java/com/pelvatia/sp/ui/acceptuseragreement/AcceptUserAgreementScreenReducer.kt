/*
 * Folds actions into AcceptUserAgreementScreenState: navigation stores the accept action, and the
 * signing request moves loadingState to LOADING, then to ERROR or IDLE.
 */
package com.pelvatia.sp.ui.acceptuseragreement

import com.pelvatia.mobile.core.component.LoadingState

/**
 * Any other action returns the same state instance unchanged.
 */
fun reduceAcceptUserAgreementScreenState(state: AcceptUserAgreementScreenState, action: Any): AcceptUserAgreementScreenState =
    when (action) {
        is ToAcceptUserAgreementScreen -> state.copy(onAcceptAction = action.onAcceptAction)
        is SignUserAgreementRequest -> state.copy(loadingState = LoadingState.LOADING)
        is SignUserAgreementFailed -> state.copy(loadingState = LoadingState.ERROR)
        is SignUserAgreementSuccess -> state.copy(loadingState = LoadingState.IDLE)
        else -> state
    }
