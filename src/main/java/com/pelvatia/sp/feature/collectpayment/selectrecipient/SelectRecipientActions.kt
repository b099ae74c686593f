package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens the recipient sheet for a customer (or, with no customer, for a lead's email). */
data class ShowSelectRecipientBottomSheetDialog(
    val contacts: List<Contact>,
    val customerId: Long?,
    val customerEmail: String? = null,
    val leadId: Long? = null
) : NavigateTo(SelectRecipientBottomSheetDialog)

/** A first page is about to load: the list is emptied. */
object GetContactsForCustomerInitialRequest

data class GetContactsForCustomerRequest(
    val customerId: Long?,
    val leadId: Long?,
    val pagi: GetContactsForCustomerPaginatedRequest
)

data class GetContactsForCustomerSuccess(val contacts: List<Contact>)

object GetContactsForCustomerFailure

object ClearRecipients
