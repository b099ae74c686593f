package com.pelvatia.sp.feature.collectpayment.selectcustomer

/** A customer's postal address as the customer cards show it. */
data class CustomerInfoAddress(
    val lineOne: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?
)

/**
 * A customer found by search, or the customer of a recent lead: id is the customer's id when the
 * business tools know one; leadId the lead the customer came from, if any.
 */
data class CustomerInfo(
    val id: Long?,
    val leadId: Long?,
    val userId: Long?,
    val contactId: Long?,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?,
    val phoneNumber: String?,
    val address: CustomerInfoAddress?
)

/** A recent lead with its customer; categoryId is the lead's service category. */
data class CustomerLead(
    val leadId: Long,
    val categoryId: Long?,
    val categoryName: String?,
    val customerInfo: CustomerInfo?
)

data class CustomerInfoViewModel(val name: String, val email: String?, val phone: String, val address: String)

data class CustomerLeadViewModel(val name: String, val email: String, val phone: String, val address: String)

/** The SP's recent leads. */
data class CustomerLeadsResult(val leads: List<CustomerLead>)

/**
 * Paging of the customer search, which pages through two lists: the business tools' customers
 * (MHD) and the members (AL); the totals tell how many each holds.
 */
data class DualPaginationData(
    val totalAL: Int,
    val pageSizeAL: Int,
    val totalMHD: Int,
    val pageSizeMHD: Int
)

/** One page of customers found by search. */
data class CustomersFromSearchTermResult(
    val customers: List<CustomerInfo>,
    val paginationData: DualPaginationData
)
