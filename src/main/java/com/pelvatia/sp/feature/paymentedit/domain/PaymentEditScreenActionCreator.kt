/*
 * Builds async Redux actions for the payment settings screen: one loads payment processors and
 * navigates, the other saves the processor held in screen state as the sp's primary. Saving reads
 * the session sp and the pending processorToSelect from current state. It then dispatches a
 * request action so the reducer turns on loading. Finally it dispatches a success action plus
 * analytics, or an error action plus a snackbar. The creator delegates CoroutineScope to the
 * injected scope.
 */
package com.pelvatia.sp.feature.paymentedit.domain

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.PaymentProcessorsSuccess
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsError
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsRequest
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog.SelectProcessorConfirmDialogAnalytics
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@ApplicationScope
class PaymentEditScreenActionCreator @Inject constructor(
    private val paymentEditRepository: PaymentEditRepository,
    private val sessionActionCreator: SessionActionCreator,
    val resources: Resources,
    val analytics: ALAnalytics,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    fun toPaymentSettingsScreen() = coroutineAuthedAsyncAction { val action = this
        // The processor fetch is dispatched before the navigation action, and the reducer resets
        // screen state on ToPaymentSettingsScreen.
        action.dispatch(sessionActionCreator.getPaymentProcessors())
        action.dispatch(ToPaymentSettingsScreen)
    }

    fun setPaymentProcessor() = coroutineAuthedAsyncAction { val action = this
        // processorToSelect is stored by the reducer on ToSelectProcessorConfirmDialog and may be
        // null here.
        val processorToSelect = action.currentState.paymentEditScreenState.processorToSelect
        action.selectPaymentProcessor(processorToSelect)
    }

    private suspend fun AsyncAction<AppState>.selectPaymentProcessor(
        processorToSelect: String?
    ) {
        // With no sp in session or nothing selected, this returns before any dispatch, so the
        // loading flag is never set in those cases.
        val sp = currentState.session.sp ?: return
        val spId = sp.id

        processorToSelect ?: return
        dispatch(SetPaymentProcessorsRequest)

        // A success whose value is null dispatches nothing, so the loading flag set by the request
        // action stays as it is.
        paymentEditRepository.setSpPrimaryPaymentProcessor(spId, processorToSelect).handleResult(
            onSuccess = {
                it.value?.let { processors ->
                    dispatch(PaymentProcessorsSuccess(processors.processors))
                    // Analytics reads currentState after the success action is dispatched, so it
                    // sees the updated processor list.
                    SelectProcessorConfirmDialogAnalytics.onProcessorSuccessfullySet(
                        analytics,
                        currentState,
                        processorToSelect
                    )
                }
            },
            onFailure = {
                dispatch(SetPaymentProcessorsError)
                dispatch(
                    ShowSnackbar(
                        resources.getString(R.string.payment_settings_select_processor_confirm_error),
                        0
                    )
                )
            }
        )
    }
}
