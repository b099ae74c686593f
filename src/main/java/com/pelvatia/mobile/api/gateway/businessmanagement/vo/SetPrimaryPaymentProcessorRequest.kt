/*
 * Request naming the processor to make primary; the name may be null.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class SetPrimaryPaymentProcessorRequest(val name: String?)
