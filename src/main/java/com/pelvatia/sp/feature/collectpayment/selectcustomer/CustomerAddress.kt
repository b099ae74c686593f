package com.pelvatia.sp.feature.collectpayment.selectcustomer

/**
 * A customer's or contact's postal address; any part may be missing.
 */
data class CustomerAddress(
    val lineOne: String?,
    val lineTwo: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?
) {
    /** The present parts joined as "line one line two, city, state zip". */
    val addressAsSingleLine: String
        get() {
            val street = listOfNotNull(lineOne, lineTwo).filter { it.isNotBlank() }.joinToString(" ")
            val stateZip = listOfNotNull(state, postalCode).filter { it.isNotBlank() }.joinToString(" ")
            return listOf(street, city.orEmpty(), stateZip).filter { it.isNotBlank() }.joinToString(", ")
        }
}
