package com.pelvatia.sp.ui.leads

/**
 * The customer of a lead. Only userId is required.
 */
data class LeadCustomerInfo(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?,
    val phoneNumber: String?,
    val address: LeadAddress?,
    val isMaskedPhone: Boolean?,
    val isMaskedPhoneActive: Boolean?
) {
    /**
     * First and last name with a space between; a missing part is left out.
     */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")
}
