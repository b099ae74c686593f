/*
 * Loads the signed-in service provider's leads for the inbox through the lead gateway and reports
 * the outcome as store actions. toInboxScreen resets the inbox state and then starts loadLeads.
 * loadLeads sends a request action, calls the v6 gateway with fixed status and source filters,
 * converts the response to entities, and dispatches either a success action with the leads or a
 * failure action with the exception. Its coroutines run in the injected application scope's
 * context.
 */
package com.pelvatia.sp.ui.inbox

import com.pelvatia.mobile.api.gateway.lead.LeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdRequest
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.leads.spLeadStatusApiMap
import com.pelvatia.sp.ui.leads.toEntity
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTryErrorHandling
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

@ApplicationScope
class InboxScreenActionCreator @Inject constructor(
    private val coroutineLeadGatewayApi: LeadGatewayApi,
    private val analytics: ALAnalytics,
    private val coroutineScope: CoroutineScope
) : CoroutineScope {

    /**
     * Delegates to the injected scope, so launched work follows that scope's lifetime and
     * cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    private var leadsOffset = 0
    private val leadsLimit = 100

    fun toInboxScreen() = coroutineAuthedAsyncAction {
        // Dispatched before loadLeads so the reducer resets to a fresh InboxScreenState before any
        // lead results arrive.
        dispatch(ToInboxScreen)
        dispatch(loadLeads())
    }

    fun loadLeads() = coroutineAuthedAsyncAction {
        // Without a service provider in the session the action ends here and dispatches nothing,
        // not even the request action.
        val spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        val limit = leadsLimit
        val offset = leadsOffset

        // Sent before the gateway call, so it always precedes the matching success or failure
        // action.
        dispatch(GetLeadsBySpIdRequest(InboxScreen))

        // Filters by every status value in spLeadStatusApiMap, so leads in any mapped status are
        // requested.
        val leadStatuses = spLeadStatusApiMap.values.toList()
        val leadSources = listOf(
            LeadSource.REDEMPTION.serializedName,
            LeadSource.REQUEST_A_QUOTE.serializedName,
            LeadSource.SR_RAQ.serializedName,
            LeadSource.HA_OL_RAQ.serializedName,
            LeadSource.PRO_DIR_MSG_CALL_OPT_IN.serializedName,
            LeadSource.PRO_DIR_MSG_CALL_OPT_OUT.serializedName
        )
        val requestLeadFilters = LeadFilters(
            serviceProviderLeadStatuses = leadStatuses,
            sources = leadSources
        )

        coroutineLeadGatewayApi.v6.getLeadsByServiceProviderId(
            spId, FindLeadsByServiceProviderIdRequest(
                null,
                "NewestOldest",
                requestLeadFilters,
                null,
                offset,
                limit
            )
        ).toRepoTryErrorHandling { response ->
            response.toEntity()
        }.handleResult(
            onSuccess = { response ->
                response.value?.let {
                    // If the converted response has no value, neither a success nor a failure
                    // action is dispatched for this request.
                    dispatch(
                        InboxGetLeadsBySpIdSuccess(
                            InboxScreen,
                            it.leads
                        )
                    )
                }
            },
            onFailure = { response ->
                dispatch(
                    InboxGetLeadsBySpIdFailed(
                        InboxScreen,
                        response.repoError.exception
                    )
                )
            }
        )
    }
}
