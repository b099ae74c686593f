/*
 * Reply body for client lookup and creation; Jackson skips unknown fields, and isSuccess defaults
 * to false.
 */
package com.norrino.pros.payment.webservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentLookupAndCreateResponse(
        val entityId: Int? = null,
        val isSuccess: Boolean? = false
)
