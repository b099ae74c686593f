package com.pelvatia.sp.feature.leaddetails.status.domain

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.LeadStatusUpdate
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadStatusError
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadStatusRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadStatusResponse
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
public class LeadDetailsStatusEditDialogActionCreator @Inject constructor(
    private val leadGatewayApi: RxLeadGatewayApi,
    private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
    private val resources: Resources,
    @Suppress("unused") private val analytics: ALAnalytics
) {

    public fun updateStatus(
        status: String,
        dismissListener: BottomSheetView.OnDismissListener
    ): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit = authedAsyncAction {
        val leadId = currentState.leadDetailsScreenState.leadId
        // Throws if the session holds no sp.
        val spId = currentState.session.sp!!.id

        // Dispatched before the call, so isLoading is already true while the request runs.
        dispatch(UpdateLeadStatusRequest())
        // The request runs on the io scheduler, and its results are dispatched on the main thread.
        dispatch(leadGatewayApi.updateLeadStatus(leadId, LeadStatusUpdate(spId, status))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    dispatch(UpdateLeadStatusResponse(leadStatusUpdate = response))
                    // Going back to lead details happens only after a successful update; the error
                    // path never navigates.
                    dispatch(leadDetailsScreenActionCreator.backToLeadDetailsFromStatus(dismissListener, leadId, status))
                },
                {
                    // Clears isLoading before the network-error snackbar is shown.
                    dispatch(UpdateLeadStatusError(throwable = it))
                    // -1 is Snackbar.LENGTH_SHORT
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                }
            ))
    }
}
