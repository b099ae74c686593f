package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.sp.feature.collectpayment.selectcustomer.CustomerAddress
import com.pelvatia.sp.feature.collectpayment.selectcustomer.CustomerInfo
import com.pelvatia.sp.ui.leads.LeadCustomerInfo

/**
 * The person a payment is requested from: userId is the member's id, contactId the customer
 * contact's id, when known.
 */
data class RecipientInfo(
    val userId: Long?,
    val contactId: Long?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val emailAddress: String?,
    val address: CustomerAddress?
) {
    val fullName: String
        get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}

/** Category of the lead a recipient came from. */
data class RecipientCategory(val id: Long, val name: String?)

/**
 * A payment recipient with the lead and customer it belongs to; category is known only when it
 * came from a lead that carries one.
 */
data class RecipientLead(
    val leadId: Long?,
    val customerId: Long?,
    val recipientInfo: RecipientInfo?,
    val category: RecipientCategory? = null
)

fun Contact.convertContactToRecipientLead(customerId: Long?) = RecipientLead(
    leadId = null,
    customerId = customerId,
    recipientInfo = RecipientInfo(
        userId = null,
        contactId = id,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phone,
        emailAddress = email,
        address = address
    )
)

fun LeadCustomerInfo.toRecipientInfo() = RecipientInfo(
    userId = userId,
    contactId = null,
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
    emailAddress = emailAddress,
    address = address?.let { CustomerAddress(it.lineOne, it.lineTwo, it.city, it.state, it.postalCode) }
)

/** A lead without customer info gives a recipient with only the lead id. */
fun convertLeadCustomerInfoToRecipientLead(customerInfo: LeadCustomerInfo?, leadId: Long?) = RecipientLead(
    leadId = leadId,
    customerId = null,
    recipientInfo = customerInfo?.toRecipientInfo()
)

/** A customer from the customer list (or a recent lead's customer); without one, only the lead id is kept. */
fun CustomerInfo?.convertContactInfoToRecipientLead(leadId: Long?) = RecipientLead(
    leadId = leadId,
    customerId = this?.id,
    recipientInfo = this?.let {
        RecipientInfo(
            userId = it.userId,
            contactId = it.contactId,
            firstName = it.firstName,
            lastName = it.lastName,
            phoneNumber = it.phoneNumber,
            emailAddress = it.emailAddress,
            address = it.address?.let { a -> CustomerAddress(a.lineOne, null, a.city, a.state, a.postalCode) }
        )
    }
)
