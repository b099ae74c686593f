/*
 * The new lead's id, plus a service request id that may be null.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class SubmitLeadResponse(val leadId: Long, val serviceRequestId: Long?)
