/*
 * Holds the accept screen's loading status and the action stored on navigation.
 */
package com.pelvatia.sp.ui.acceptuseragreement

import com.pelvatia.mobile.core.component.LoadingState

data class AcceptUserAgreementScreenState(
    val loadingState: LoadingState = LoadingState.IDLE,
    val onAcceptAction: Any? = null
)
