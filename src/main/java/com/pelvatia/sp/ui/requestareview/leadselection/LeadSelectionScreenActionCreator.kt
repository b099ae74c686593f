/*
 * Loads the service provider's leads for the lead selection screen and reports the result to the
 * store as actions. One async action dispatches the navigation action and a request action, then
 * calls the v5 lead gateway. Its outcome is dispatched as a success with the mapped leads or as a
 * failure, always tagged with RaRSourceScreen.
 */
package com.pelvatia.sp.ui.requestareview.leadselection

import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.lead.vo.v5.LeadsResponse
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdFailed
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.leads.toEntity
import com.pelvatia.sp.ui.requestareview.source.RaRSourceScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class LeadSelectionScreenActionCreator @Inject constructor(
    private val leadGatewayApi: RxLeadGatewayApi
) {
    /**
     * Paging window sent with each request: offset 0 with limit 100 asks for the first 100 leads,
     * newest first.
     */
    private var leadsOffset = 0
    private val leadsLimit = 100

    fun toLeadSelectionScreen() = authedAsyncAction {
        dispatch(ToLeadSelectionScreen)

        // Requires a signed-in provider in the session; a null sp throws here before any request
        // action is dispatched.
        val sp = currentState.session.sp!!

        // Dispatched before the call so state can mark loading before the success or failure
        // action arrives.
        dispatch(GetLeadsBySpIdRequest(RaRSourceScreen))
        // The network call runs on the io scheduler, and results are dispatched on the main
        // thread.
        leadGatewayApi.v5.getLeadsByServiceProviderId(
                sp.id,
                listOf(
                        LeadSource.REDEMPTION.serializedName,
                        LeadSource.REQUEST_A_QUOTE.serializedName,
                        LeadSource.SR_RAQ.serializedName,
                        LeadSource.HA_OL_RAQ.serializedName,
                        LeadSource.PRO_DIR_MSG_CALL_OPT_IN.serializedName,
                        LeadSource.PRO_DIR_MSG_CALL_OPT_OUT.serializedName),
                "IncludeAll",
                "NewestOldest",
                leadsOffset.toLong(),
                leadsLimit.toLong()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: LeadsResponse ->
                    dispatch(GetLeadsBySpIdSuccess(RaRSourceScreen, response.leads.map { it.toEntity() }))
                }) { error ->
                    dispatch(GetLeadsBySpIdFailed(RaRSourceScreen, error))
                }
    }
}
