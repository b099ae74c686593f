/*
 * Request body carrying a single consent flag for the interchange fee.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class ConsentInterchangeFeeRequest(val consent: Boolean)
