/*
 * Holds a nullable customer id as one immutable value.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

data class UpdateCustomerStateOnBMTCreation(val customerId: Long?)
