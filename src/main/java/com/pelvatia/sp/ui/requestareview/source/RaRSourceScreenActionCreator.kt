/*
 * Provides authenticated async actions that open the request-a-review source screen and load the
 * service provider's leads for it. toRaRSourceScreen dispatches the lead fetch, then
 * ToRaRSourceScreen with the action to run on success. fetchLeads dispatches a request action,
 * calls the lead gateway on the IO scheduler, and dispatches success or failure on the main
 * thread. All three actions carry the RaRSourceScreen scope, so the reducer handles only this
 * screen's results.
 */
package com.pelvatia.sp.ui.requestareview.source

import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdFailed
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.leads.toEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class RaRSourceScreenActionCreator @Inject constructor(
    private val leadGatewayApi: RxLeadGatewayApi
) {

    /**
     * Sent as the page offset and shared by every fetch from this instance; nothing shown here
     * changes it, so each call asks for the same first page.
     */
    private var leadsOffset = 0
    /**
     * Page size, so at most ten leads come back per fetch.
     */
    private val leadsLimit = 10

    fun toRaRSourceScreen(raRSuccessAction: Any) = authedAsyncAction<AppState> {
        dispatch(fetchLeads())
        dispatch(ToRaRSourceScreen(raRSuccessAction))
    }

    fun fetchLeads() = authedAsyncAction<AppState> {
        // The !! throws if the session has no service provider, so this action must only run after
        // one is set.
        val spId = currentState.session.sp!!.id
        dispatch(GetLeadsBySpIdRequest(RaRSourceScreen))

        // Arguments: service provider id, lead sources, filter, sort, offset, limit
        leadGatewayApi.v5.getLeadsByServiceProviderId(
            spId,
            listOf(
                LeadSource.REDEMPTION.serializedName,
                LeadSource.REQUEST_A_QUOTE.serializedName,
                LeadSource.SR_RAQ.serializedName,
                LeadSource.HA_OL_RAQ.serializedName,
                LeadSource.PRO_DIR_MSG_CALL_OPT_IN.serializedName,
                LeadSource.PRO_DIR_MSG_CALL_OPT_OUT.serializedName
            ),
            "IncludeAll",
            "NewestOldest",
            leadsOffset.toLong(),
            leadsLimit.toLong()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Lead DTOs are mapped to entities; the screen's reducer reads only whether
                    // this list is empty.
                    dispatch(
                        GetLeadsBySpIdSuccess(
                            RaRSourceScreen,
                            it.leads.map { leadDto ->
                                leadDto.toEntity()
                            }
                        )
                    )
                },
                {
                    // The error is passed through unchanged so handlers can inspect it.
                    dispatch(
                        GetLeadsBySpIdFailed(
                            RaRSourceScreen,
                            it
                        )
                    )
                }
            )
    }
}
