/*
 * Holds the immutable state of the select-customer screen, which reduceSelectCustomerScreen copies
 * on every action. The default values also act as the reset state.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PaginationState

/**
 * The edit-text and recycler-view states carry SelectCustomerScreen and a view id, so their
 * sub-reducers can target them. Both totals stay 0 until a search response arrives.
 */
data class SelectCustomerScreenState(
  val leads: List<CustomerLead> = listOf(),
  val customers: List<CustomerInfo> = listOf(),
  val customerSearchInput: EditTextState = EditTextState(SelectCustomerScreen, R.id.search_customer_name_input),
  val isLoading: Boolean = false,
  val isError: Boolean = false,
  val pagi: PaginationState = PaginationState(),
  val totalAL: Int = 0,
  val totalMHD: Int = 0,
  val leadsRecyclerViewState: RecyclerViewState = RecyclerViewState(SelectCustomerScreen, R.id.customer_leads_list_rv),
  val customersRecyclerViewState: RecyclerViewState = RecyclerViewState(SelectCustomerScreen, R.id.customer_info_list_rv)
)
