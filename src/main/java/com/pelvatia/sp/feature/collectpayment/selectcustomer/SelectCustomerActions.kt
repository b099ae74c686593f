/*
 * Actions of the customer search. The SP's recent leads have a request, success and failure, and
 * searching customers by a term has the same trio.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

object GetLeadsByServiceProviderIdRequest

data class GetLeadsByServiceProviderIdSuccess(val leads: List<CustomerLead>)

object GetLeadsByServiceProviderIdFailure

/** A new search starts: the totals from the last search are reset. */
data class GetCustomersFromSearchTermInitialRequest(val paginationData: DualPaginationData)

/**
 * The search term is sent together with the paged request in pagi.
 */
data class GetCustomersFromSearchTermRequest(
    val searchTerm: String,
    val pagi: GetCustomersFromSearchTermPaginatedRequest
)

data class GetCustomersFromSearchTermSuccess(
    val customers: List<CustomerInfo>,
    val paginationData: DualPaginationData
)

object GetCustomersFromSearchTermFailure
