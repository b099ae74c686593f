/*
 * Holds one immutable snapshot of what the select-customer screen shows: the lead and customer
 * lists, the header text, Int visibility fields, Boolean flags and the scroll states of both
 * recycler views.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState

/**
 * As a data class, equality compares every field, so a changed screen means building a new
 * instance, usually through copy.
 */
data class CustomerLeadsViewModel(val customerLeads: List<CustomerLead>,
                                  val customers: List<CustomerInfo>,
                                  val resultsHeaderText: String,
                                  val clearTextButtonVisibility: Boolean,
                                  val leadsVisibility: Int,
                                  val customerSearchResultsVisibility: Int,
                                  val noRecentLeadsVisibility: Int,
                                  val noSearchResultsVisibility: Int,
                                  val progressVisibility: Int,
                                  val errorMessageVisibility: Int,
                                  val showError: Boolean,
                                  val showInlineLoading: Boolean,
                                  val leadsRecyclerViewState: RecyclerViewState,
                                  val customersRecyclerViewState: RecyclerViewState,
                                  val addCustomerButtonVisibility: Int)
