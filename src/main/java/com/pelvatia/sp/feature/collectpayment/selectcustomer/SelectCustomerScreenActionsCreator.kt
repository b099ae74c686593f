/*
 * Builds the Redux async actions for picking a customer to collect a payment from: loading
 * closed-won leads, paging through customer search results and fetching a chosen customer's
 * contacts. Each public entry point reads the service provider id and screen state from
 * currentState and dispatches a request action. It then dispatches a private worker that calls a
 * gateway API, maps the response through toRepoTry and toEntity, and dispatches a success or
 * failure action via handleResult. Search paging depends on values kept in
 * selectCustomerScreenState (isLoading, pagi.hasMore, pagi.currentOffset and totalMHD), so results
 * must land in state before the next page is requested.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.mobile.api.gateway.lead.LeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.collectpayment.selectrecipient.GetContactsForCustomerInitialRequest
import com.pelvatia.sp.feature.collectpayment.selectrecipient.GetContactsForCustomerFailure
import com.pelvatia.sp.feature.collectpayment.selectrecipient.GetContactsForCustomerPaginatedRequest
import com.pelvatia.sp.feature.collectpayment.selectrecipient.GetContactsForCustomerRequest
import com.pelvatia.sp.feature.collectpayment.selectrecipient.GetContactsForCustomerSuccess
import com.pelvatia.sp.feature.collectpayment.selectrecipient.SelectRecipientBottomSheetDialog
import com.pelvatia.sp.feature.collectpayment.selectrecipient.ShowSelectRecipientBottomSheetDialog
import com.pelvatia.sp.feature.collectpayment.selectrecipient.UpdateCustomerStateOnBMTCreation
import com.pelvatia.sp.feature.collectpayment.selectrecipient.toEntity
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTry

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

/**
 * Page size and start position for the first leads load, so the screen asks for three leads
 * beginning at the first one.
 */
const val ActiveLeadsCount = 3
const val ActiveLeadsOffset = 0

/**
 * Action creator for the Redux operations of the select customer screen
 */
@ApplicationScope
class SelectCustomerScreenActionsCreator @Inject constructor(
    private val coRoutineLeadGatewayApi: LeadGatewayApi,
    internal val coRoutineBmtGatewayApi: BmtGatewayApi,
    private val coroutineScope: CoroutineScope
) : CoroutineScope {
    /**
     * Delegates to the injected scope, so coroutines started through this class use that scope's
     * context and lifetime.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Navigate to the select customer screen and load its first leads
     */
    fun toSelectCustomerScreen() = authedAsyncAction {
        // Navigation is dispatched before the leads load starts.
        dispatch(ToSelectCustomerScreen)
        dispatch(loadFirstThreeLeads())
    }

    /**
     * Load the first three closed-won leads
     */
    fun loadFirstThreeLeads() = coroutineAuthedAsyncAction {
        // The !! throws a NullPointerException when the session holds no service provider.
        val spId = currentState.session.sp!!.id
        dispatch(loadLeads(spId, ActiveLeadsOffset, ActiveLeadsCount))
    }

    /**
     * Async Action to Load Leads
     * @param spId User's Service Provider Id
     */
    private fun loadLeads(spId: Long, offset: Int, limit: Int) = coroutineAuthedAsyncAction {
        // Dispatched before the network call, so whatever reacts to it sees the load start before
        // any result arrives.
        dispatch(GetLeadsByServiceProviderIdRequest)
        // Positional arguments: only the ClosedWon status filter is set and results are ordered
        // NewestOldest. Every other filter is null, and offset and limit are passed through.
        val leadRequest = FindLeadsByServiceProviderIdRequest(
            null,
            "NewestOldest",
            LeadFilters(
                listOf("ClosedWon"),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            ),
            null,
            offset,
            limit
        )
        val findLeadResult = coRoutineLeadGatewayApi.v6.getLeadsByServiceProviderId(
            serviceProviderId = spId,
            findLeadsByServiceProviderIdRequest = leadRequest
        )
            .toRepoTry { response ->
                response.toEntity()
            }
        // A successful result whose value is null dispatches nothing, neither success nor failure.
        findLeadResult.handleResult({ data ->
            data.value?.let { result ->
                dispatch(GetLeadsByServiceProviderIdSuccess(result.leads))
            }
        }, {
            dispatch(GetLeadsByServiceProviderIdFailure)
        })
    }

    /**
     * Initial fetch of customers for the current search input
     */
    fun searchCustomersFirstResults(
        pagiLoadingType: PagiLoadingType = PagiLoadingType.INITAL
    ) = coroutineAuthedAsyncAction {
        // Starts a new search with pagination reset to offset 0 and page size 10 for both sources
        // of results, before any page is fetched.
        dispatch(
            GetCustomersFromSearchTermInitialRequest(
                paginationData = DualPaginationData(0, 10, 0, 10)
            )
        )
        val spId = currentState.session.sp!!.id
        // The search text is read from state when this action runs, so it reflects the input at
        // that moment.
        val input = currentState.selectCustomerScreenState.customerSearchInput.text
        dispatch(
            searchCustomers(
                spId,
                input,
                offset = 0,
                limit = 10,
                loadingType = pagiLoadingType
            )
        )
    }

    /**
     * More search results when available
     */
    fun searchCustomersMoreResults() = coroutineAuthedAsyncAction {
        // Does nothing while a page is loading or when no more results exist, which stops
        // duplicate or past-the-end page requests.
        if (!currentState.selectCustomerScreenState.isLoading &&
            currentState.selectCustomerScreenState.pagi.hasMore
        ) {
            val spId = currentState.session.sp!!.id
            // Advances by one page of 10. For example, a currentOffset of 20 requests offset 30.
            val offset =
                currentState.selectCustomerScreenState.pagi.currentOffset + 10
            val input = currentState.selectCustomerScreenState.customerSearchInput.text
            dispatch(
                searchCustomers(
                    spId,
                    input,
                    offset = offset,
                    limit = 10,
                    loadingType = PagiLoadingType.MORE
                )
            )
        }
    }

    /**
     * Async search customers call for the given search term and page
     */
    private fun searchCustomers(
        spId: Long,
        searchTerm: String,
        offset: Long,
        limit: Int,
        loadingType: PagiLoadingType
    ) = coroutineAuthedAsyncAction {
        dispatch(
            GetCustomersFromSearchTermRequest(
                searchTerm = searchTerm,
                pagi = GetCustomersFromSearchTermPaginatedRequest(
                    scope = SelectCustomerScreen,
                    spId = spId,
                    offset = offset,
                    limit = limit,
                    loadingType = loadingType
                )
            )
        )
        // The offset covers the active customers first (up to totalMHD), then the search results
        var searchOffset = 0
        // The combined offset is split between the active-customer list, which holds totalMHD
        // entries, and the search list that follows it. With totalMHD 15 and offset 20,
        // activeCustomersOffset is 15 and searchOffset is 5. With offset 10, activeCustomersOffset
        // is 10 and searchOffset is 0. Offset 0 leaves both at 0.
        var activeCustomersOffset = 0
        if (offset > 0) {
            val totalMHDOfActiveCustomers =
                currentState.selectCustomerScreenState.totalMHD
            // An offset exactly equal to totalMHD takes the else branch, giving
            // activeCustomersOffset = totalMHD and searchOffset 0.
            if (offset > totalMHDOfActiveCustomers) {
                searchOffset = (offset - totalMHDOfActiveCustomers).toInt()
                activeCustomersOffset = totalMHDOfActiveCustomers
            } else {
                activeCustomersOffset = offset.toInt()
            }
        }
        // Sends a page size of 10 and reads the query from the current screen state at call time.
        val customers = coRoutineBmtGatewayApi.getCustomersFromSearchTerm(
            spId = spId,
            limit = 10,
            offsetMHD = activeCustomersOffset,
            offsetAL = searchOffset,
            query = currentState.selectCustomerScreenState.customerSearchInput.text
        )
            .toRepoTry { response ->
                response.toEntity()
            }
        // As with leads, a success carrying a null value dispatches nothing. Otherwise the
        // server's paginationData is handed on with the customers.
        customers.handleResult({ data ->
            data.value?.let { result ->
                dispatch(
                    GetCustomersFromSearchTermSuccess(
                        customers = result.customers,
                        paginationData = result.paginationData
                    )
                )
            }
        }, {
            dispatch(GetCustomersFromSearchTermFailure)
        })
    }

    /**
     * Initial fetch of the contacts for a customer
     */
    fun getRecipientsFirstResults(
        customerId: Long?,
        customerEmail: String?,
        leadId: Long?,
        pagiLoadingType: PagiLoadingType = PagiLoadingType.INITAL
    ) = coroutineAuthedAsyncAction {
        // Marks the start of a fresh contacts load, which always begins at offset 0 with a page
        // size of 10.
        dispatch(GetContactsForCustomerInitialRequest)
        val spId = currentState.session.sp!!.id
        val offset = 0L
        dispatch(
            getRecipients(
                spId,
                customerId,
                customerEmail,
                leadId,
                offset,
                10,
                pagiLoadingType
            )
        )
    }

    /**
     * Async action to get Recipients from their matching contact records
     */
    private fun getRecipients(
        spId: Long,
        customerId: Long?,
        customerEmail: String?,
        leadId: Long?,
        offset: Long,
        limit: Int,
        pagiLoadingType: PagiLoadingType
    ) = coroutineAuthedAsyncAction {
        // customerEmail is not part of this request action. It goes only to the API call and to
        // the dialog action.
        dispatch(
            GetContactsForCustomerRequest(
                customerId = customerId,
                leadId = leadId,
                pagi = GetContactsForCustomerPaginatedRequest(
                    scope = SelectRecipientBottomSheetDialog,
                    SpId = spId,
                    offset = offset,
                    limit = limit,
                    loadingType = pagiLoadingType
                )
            )
        )
        // The Long offset is narrowed to Int for the gateway call.
        val result = coRoutineBmtGatewayApi.getCustomerContacts(
            spId = spId,
            customerId = customerId,
            customerEmail = customerEmail,
            leadId = leadId,
            offset = offset.toInt(),
            limit = limit
        )
            .toRepoTry { response ->
                response.toEntity()
            }

        // Success first stores the contacts and then opens the recipient bottom sheet with the
        // same contacts, email and lead id.
        result.handleResult({ data ->
            data.value?.let { contacts ->
                dispatch(GetContactsForCustomerSuccess(contacts.contacts))
                // When there is no customer id, the customer state is first updated with null, and
                // then the sheet opens with a null customerId.
                if (customerId == null) {  // for BM API creation
                    dispatch(UpdateCustomerStateOnBMTCreation(null))
                    dispatch(
                        ShowSelectRecipientBottomSheetDialog(
                            contacts = contacts.contacts,
                            customerId = null,
                            customerEmail = customerEmail,
                            leadId = leadId
                        )
                    )
                } else {
                    // When a customer id is known, the sheet receives it unchanged.
                    dispatch(
                        ShowSelectRecipientBottomSheetDialog(
                            contacts = contacts.contacts,
                            customerId = customerId,
                            customerEmail = customerEmail,
                            leadId = leadId
                        )
                    )
                }
            }
        }, {
            // On failure only the failure action is dispatched, and the recipient sheet is not
            // opened.
            dispatch(GetContactsForCustomerFailure)
        })
    }
}
