/*
 * Carries one payment event: its name, project and payment ids and error code; payment details
 * default to null and reason to "manual".
 */
package com.norrino.pros.payment.webservice

data class PaymentEventRequest(
    val event_name: String,
    val project_payment_id: String,
    val project_id: String,
    val error_code: String,
    val payment_type: String? = null,
    val payment_status: String? = null,
    val total_cost_cents: Int? = null,
    val reason: String = "manual"
)
