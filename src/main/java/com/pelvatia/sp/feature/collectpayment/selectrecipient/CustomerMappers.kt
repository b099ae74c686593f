/*
 * Turns the leads response and the customer-search response into the selection entities. Both
 * produce CustomerInfo, but from different sources. A lead's customer has no customer id and
 * carries the lead id. A search hit has no lead id and carries the customer id, the member's user
 * id and the contact id.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetCustomersFromSearchTermResponse
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdResponse
import com.pelvatia.sp.feature.collectpayment.selectcustomer.CustomerInfo
import com.pelvatia.sp.feature.collectpayment.selectcustomer.CustomerInfoAddress
import com.pelvatia.sp.feature.collectpayment.selectcustomer.CustomerLead
import com.pelvatia.sp.feature.collectpayment.selectcustomer.CustomerLeadsResult
import com.pelvatia.sp.feature.collectpayment.selectcustomer.CustomersFromSearchTermResult
import com.pelvatia.sp.feature.collectpayment.selectcustomer.DualPaginationData

/**
 * Each lead keeps its id and category. A lead without customer info gets customerInfo null, and a
 * customer without address gets address null.
 */
fun FindLeadsByServiceProviderIdResponse.toEntity() = CustomerLeadsResult(
    leads.map { lead ->
        CustomerLead(
            leadId = lead.leadId,
            categoryId = lead.category.id,
            categoryName = lead.category.name,
            customerInfo = lead.customerInfo?.let {
                CustomerInfo(
                    id = null,
                    leadId = lead.leadId,
                    userId = it.userId,
                    contactId = it.contactInformationId,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    emailAddress = it.emailAddress,
                    phoneNumber = it.phoneNumber,
                    address = it.address?.let { a -> CustomerInfoAddress(a.lineOne, a.city, a.state, a.postalCode) }
                )
            }
        )
    }
)

/** Pages of the search are 10 customers. */
fun GetCustomersFromSearchTermResponse.toEntity() = CustomersFromSearchTermResult(
    customers = customers.map {
        // A search hit always gets an address object, even when every part is null. alUserId
        // becomes userId, and mhdContactId becomes contactId.
        CustomerInfo(
            id = it.customerId,
            leadId = null,
            userId = it.alUserId,
            contactId = it.mhdContactId,
            firstName = it.firstName,
            lastName = it.lastName,
            emailAddress = it.email,
            phoneNumber = it.phone,
            address = CustomerInfoAddress(it.address, it.city, it.state, it.zip)
        )
    },
    paginationData = DualPaginationData(totalAL.toInt(), 10, totalMHD.toInt(), 10)
)
