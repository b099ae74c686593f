package com.pelvatia.sp.feature.bmt.advertise.ui.dialog

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class BmtAdvertiseSuccessDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    @Suppress("unused") private val analytics: ALAnalytics
) {

    /** Runs the action the dialog was opened with, which closes it. */
    fun onOkTapped() {
        // The dismiss action comes from the action that opened the dialog. If it is null, tapping
        // OK does nothing.
        store.currentState().bmtAdvertiseScreenState.dialogDismissAction?.let { store.dispatch(it) }
    }
}
