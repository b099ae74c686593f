package com.pelvatia.sp.ui.acceptuseragreement

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

/**
 * The progress indicator shows only while the agreement screen's loading state reports loading.
 */
fun toAcceptUserAgreementViewProps(state: AppState): AcceptUserAgreementViewProps {
    return AcceptUserAgreementViewProps(
        progressVisibility = visibleIfTrue(state.acceptUserAgreementScreenState.loadingState.isLoading())
    )
}
