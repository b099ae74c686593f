package com.norrino.pros.payment.error

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PaymentErrorType {
	// Declined payment due to some issue in SP payment method.
	FAILED_PAYMENT,

	// Not charged payment when a payment method is using ACH.
	ACH_PAYMENT,

	// if error type is none of the above types
	GENERIC_ERROR;

	companion object {
		/**
		 * Matching is exact and case-sensitive. Null or any other message maps to GENERIC_ERROR.
		 */
		fun fromErrorMessage(errorMessage: String?) = when (errorMessage) {
			"DECLINED" -> FAILED_PAYMENT
			"NOT_CHARGED" -> ACH_PAYMENT
			else -> GENERIC_ERROR
		}
	}
}
