/*
 * Reduces payment-edit screen state from navigation, processor-list, selection and request outcome
 * actions, returning the input state unchanged for any other action. A processor list success
 * derives whether ANGIPay is primary and copies the provider id and bank digits from whichever
 * processor is primary. Request and error actions set the loading and error flags in opposite
 * directions.
 */
package com.pelvatia.sp.feature.paymentedit.domain

import com.pelvatia.sp.data.redux.session.PaymentProcessor
import com.pelvatia.sp.data.redux.session.PaymentProcessorsSuccess
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsError
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsRequest
import com.pelvatia.sp.feature.angipay.domain.OptOutAngiPay

fun reducePaymentEditScreenState(state: PaymentEditScreenState, action: Any): PaymentEditScreenState {
    var newState = state

    when (action) {
        is ToPaymentSettingsScreen -> {
            // Entering the screen discards all prior state, including a pending processorToSelect
            // and any error flag.
            newState = PaymentEditScreenState()
        }
        is PaymentProcessorsSuccess -> {
            // Example: [ANGIPay primary=false, X primary=true] gives angiPayProcessorSelected
            // false and settings taken from X.
            val isSelected = reducePaymentProcessorSelected(action.processors, "ANGIPay")
            val paymentProcessorSettings = reducePaymentProcessorSettings(action.processors)
            newState = newState.copy(
                angiPayProcessorSelected = isSelected,
                setProcessorLoading = false,
                setProcessorError = false,
                angiPayProviderId = paymentProcessorSettings?.angiPayProviderId,
                bankAccountLast4Digits = paymentProcessorSettings?.bankAccountLast4Digits
            )
        }
        is ToSelectProcessorConfirmDialog -> {
            newState = newState.copy(processorToSelect = action.processorToSelect)
        }
        is SetPaymentProcessorsRequest -> {
            newState = newState.copy(setProcessorLoading = true, setProcessorError = false)
        }
        is SetPaymentProcessorsError -> {
            newState = newState.copy(setProcessorLoading = false, setProcessorError = true)
        }
        is OptOutAngiPay -> {
            // The ANGIPay selected flag follows the opt-in value directly, without a new processor
            // list.
            newState = newState.copy(angiPayProcessorSelected = action.optIn)
        }
    }

    return newState
}

/**
 * Returns false when no processor has exactly this name; the comparison is case-sensitive.
 */
fun reducePaymentProcessorSelected(processors: List<PaymentProcessor>, processorName: String): Boolean =
    processors.find { it.name == processorName }?.primary ?: false

/**
 * Returns the first primary processor, or null when none is primary, which clears the provider id
 * and last four digits in state.
 */
fun reducePaymentProcessorSettings(processors: List<PaymentProcessor>): PaymentProcessor? =
    processors.find { it.primary }
