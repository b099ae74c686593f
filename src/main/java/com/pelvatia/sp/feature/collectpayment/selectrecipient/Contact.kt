package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.sp.feature.collectpayment.selectcustomer.CustomerAddress

/** One contact (recipient) of a customer. */
data class Contact(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val address: CustomerAddress,
    val phone: String?,
    val email: String?
)

/** One page of a customer's contacts. */
data class CustomerContactsResult(val contacts: List<Contact>)
