/*
 * Saves the edited notes of the lead on the details screen through the gateway API, reading lead
 * id, session id and typed text from the current store state. Request, response and error actions
 * bracket the network call so the dialog reducer can switch its loading flag on and off. On
 * success it returns to the lead details screen; on failure it shows a network-error snackbar.
 */
package com.pelvatia.sp.feature.leaddetails.notes.domain

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.LeadNotesUpdate
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadNotesError
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadNotesRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadNotesResponse
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class LeadDetailsNotesEditDialogActionCreator @Inject constructor(
    private val leadGatewayApi: RxLeadGatewayApi,
    private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
    private val resources: Resources
) {

    fun updateLeadNotes(dismissListener: BottomSheetView.OnDismissListener) = authedAsyncAction {
        val currentState = this.currentState
        val leadId = currentState.leadDetailsScreenState.leadId
        // Assumes a signed-in session whose sp is set, since a null sp throws here.
        val spId = currentState.session.sp!!.id
        val newNotes = currentState.leadDetailsNotesEditDialogState.input.text

        // While the input is flagged with a validation error, nothing is dispatched or sent and
        // the call does nothing.
        if (!currentState.leadDetailsNotesEditDialogState.input.showValidationError) {
            dispatch(UpdateLeadNotesRequest())

            // The request runs on the IO scheduler and its result is handled on the main thread,
            // where the dispatches below happen.
            leadGatewayApi.updateLeadNotes(leadId, LeadNotesUpdate(spId, newNotes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    dispatch(UpdateLeadNotesResponse(leadNotesUpdate = response))
                    dispatch(leadDetailsScreenActionCreator.backToLeadDetailsFromNotes(dismissListener, leadId))
                }, { throwable ->
                    dispatch(UpdateLeadNotesError(throwable = throwable))
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                })
        }
    }
}
