/*
 * Result of saving a payment: a success flag and a nullable payment id.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class SavePaymentResponse(val paymentId: Long?, val success: Boolean)
