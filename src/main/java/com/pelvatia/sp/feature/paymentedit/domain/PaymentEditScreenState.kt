package com.pelvatia.sp.feature.paymentedit.domain

/**
 * [setProcessorError] true if error occurred on processor selection.
 */
data class PaymentEditScreenState(
        val angiPayProcessorSelected : Boolean = false,
        val processorToSelect: String? = null,
        val setProcessorLoading: Boolean = false,
        val setProcessorError: Boolean = false,
        val angiPayProviderId: Long? = null,
        val bankAccountLast4Digits: String? = null,
)
