/*
 * Display texts for one contact card; email and phone may be absent.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

data class ContactViewModel(
    val name: String,
    val email: String?,
    val phone: String?,
    val address: String
)
