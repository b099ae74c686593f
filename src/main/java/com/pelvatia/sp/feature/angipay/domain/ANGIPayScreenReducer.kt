package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.reduceUpdateEditText
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.session.PaymentProcessorsSuccess
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsError
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsRequest
import com.pelvatia.sp.feature.collectpayment.selectrecipient.ShowSelectRecipientBottomSheetDialog
import com.pelvatia.sp.ui.addcategories.v2.SaveRaRCategories
import com.pelvatia.sp.ui.messages.reduceRecyclerViewState
import com.pelvatia.sp.util.formattedAmount

fun reduceANGIPayScreenState(state: ANGIPayScreenState, action: Any): ANGIPayScreenState {
  // The first four branches return without running any sub-reducer, so sub-reducers never receive
  // these actions.
  return when (action) {
    is GetInterchangeFeeStatusSuccess -> {
      state.copy(showSelectRecipientBottomSheetDialog = action.status)
    }
    is ResetInterchangeFeeStatus -> {
      // Reset shows the dialog again, the same outcome as a failed status fetch.
      state.copy(showSelectRecipientBottomSheetDialog = true)
    }
    is GetInterchangeFeeStatusError -> {
      // When the status cannot be fetched, the dialog is shown rather than hidden.
      state.copy(showSelectRecipientBottomSheetDialog = true)
    }
    is ShowSelectRecipientBottomSheetDialog -> {
      // This action replaces the whole ANGIPay state with defaults, so every sub-screen state is
      // discarded, not only the recipient dialog flag.
      ANGIPayScreenState()
    }
    else -> {
      // Every other action goes to all sub-reducers, and each one reads the state from before this
      // action. A change one sub-reducer makes is not visible to another until the next action.
      state.copy(
        angiPayApplyInvoiceConfirmState = reduceANGIPayApplyInvoiceConfirmState(state, action),
        angiPaySelectInvoiceState = reduceANGIPaySelectInvoiceState(state, action),
        angiPayRequestPaymentState = reduceANGIPayRequestPaymentScreenState(state, action),
        angiPayActivityHubScreenState = reduceANGIPayActivityHubScreenState(state, action),
        angiPayPaymentsScreenState = reduceAngiPayPaymentsScreenState(state, action),
        angiPayPaymentDetailsScreenState = reduceAngiPayPaymentDetailsScreenState(state, action),
        angiPayUnpaidRequestsScreenState = reduceAngiPayUnpaidRequestsScreenState(state, action),
        angiPayUnpaidRequestDetailsScreenState = reduceAngiPayUnpaidRequestDetailsScreenState(state, action)
      )
    }
  }
}

fun reduceANGIPayApplyInvoiceConfirmState(
  state: ANGIPayScreenState,
  action: Any
): ANGIPayApplyInvoiceConfirmDialogState {
  return when (action) {
    is ToANGIPayApplyInvoiceConfirmDialog -> {
      // Opening the dialog starts a new state that holds only the recipient.
      ANGIPayApplyInvoiceConfirmDialogState(recipient = action.recipient)
    }
    is UpdateRecipient -> {
      state.angiPayApplyInvoiceConfirmState.copy(
        recipient = action.recipient
      )
    }
    else -> {
      state.angiPayApplyInvoiceConfirmState
    }
  }
}

fun reduceANGIPaySelectInvoiceState(
  state: ANGIPayScreenState,
  action: Any
): ANGIPaySelectInvoiceScreenState {
  return when (action) {
    is ToANGIPaySelectInvoiceScreen -> {
      // Entering the screen drops any previously loaded invoices and the loading and error flags.
      ANGIPaySelectInvoiceScreenState()
    }
    is GetInvoicesSelectRequest -> {
      state.angiPaySelectInvoiceState.copy(
        loading = true,
        error = false
      )
    }
    is GetInvoicesSelectError -> {
      state.angiPaySelectInvoiceState.copy(
        loading = false,
        error = true
      )
    }
    is GetInvoicesSelectSuccess -> {
      state.angiPaySelectInvoiceState.copy(
        loading = false,
        error = false,
        invoicesSelect = action.invoicesSelect
      )
    }
    else -> {
      state.angiPaySelectInvoiceState
    }
  }
}

fun reduceANGIPayRequestPaymentScreenState(
  state: ANGIPayScreenState,
  action: Any
): ANGIPayRequestPaymentScreenState {
  return when (action) {
    is ToANGIPayRequestPaymentScreen -> {
      // Always true, so both inputs are first drawn with the theme, not as errors.
      val isInitialValid = true
      // This is a new state, so fields not listed here, such as amount, categories and the request
      // result, go back to their defaults. Both inputs are still built from the previous input
      // states.
      ANGIPayRequestPaymentScreenState(
        invoice = action.invoice,
        enterAmountInput = reduceUpdateEditText(
          state = state.angiPayRequestPaymentState.enterAmountInput,
          text = action.invoice?.balance?.toString() ?: "0.00",
          useTheme = isInitialValid
        ),
        enterAmountInputIsError = false,
        init = true,
        paymentNoteInput = reduceUpdateEditText(
          state = state.angiPayRequestPaymentState.paymentNoteInput,
          text = reducePaymentNoteInputText(state, action),
          useTheme = isInitialValid
        )
      )
    }

    is ToANGIPayDiscardPaymentConfirmDialog -> {
      state.angiPayRequestPaymentState.copy(
        discardConfirmDialogDismissAction = action.dialogDismissAction
      )
    }

    is AmountInit -> {
      state.angiPayRequestPaymentState.copy(
        init = action.init
      )
    }

    is AmountValue -> {
      state.angiPayRequestPaymentState.copy(
        amount = action.amount
      )
    }

    is AmountMaxLimitInvalid -> {
      state.angiPayRequestPaymentState.copy(
        invalidMaxLimit = true
      )
    }

    is AmountMaxLimitValid -> {
      state.angiPayRequestPaymentState.copy(
        invalidMaxLimit = false
      )
    }

    is GetCategoryByIdRequest -> {
      state.angiPayRequestPaymentState.copy(
        loadingCategories = true,
        fetchCategoriesFailed = false
      )
    }

    is GetCategoryByIdSuccess -> {
      // A successful lookup replaces the displayed categories with just that one category.
      state.angiPayRequestPaymentState.copy(
        loadingCategories = false,
        fetchCategoriesFailed = false,
        displayCategories = listOf(action.category)
      )
    }

    is GetCategoryByIdFailed -> {
      // A failed lookup clears any categories that were already shown.
      state.angiPayRequestPaymentState.copy(
        loadingCategories = false,
        displayCategories = emptyList(),
        fetchCategoriesFailed = true
      )
    }

    is SaveRaRCategories -> {
      // Saved categories replace the displayed list.
      state.angiPayRequestPaymentState.copy(
        displayCategories = action.categories
      )
    }

    is PaymentTypeOptionSelected -> {
      state.angiPayRequestPaymentState.copy(
        selectedPaymentTypeOption = action.option
      )
    }

    is GetInvoiceDetailsRequest -> {
      state.angiPayRequestPaymentState.copy(
        loadingInvoiceDetails = true,
        failedToLoadInvoiceDetails = false
      )
    }

    is GetInvoiceDetailsSuccess -> {
      state.angiPayRequestPaymentState.copy(
        loadingInvoiceDetails = false,
        failedToLoadInvoiceDetails = false
      )
    }

    is GetInvoiceDetailsError -> {
      state.angiPayRequestPaymentState.copy(
        loadingInvoiceDetails = false,
        failedToLoadInvoiceDetails = true
      )
    }

    is RemoveInvoiceAttachment -> {
      // Only the invoice is cleared. Amount and note text that were filled in from it stay as they
      // are.
      state.angiPayRequestPaymentState.copy(
        invoice = null
      )
    }

    is RequestPaymentWithSMS -> {
      // Requesting with SMS means sending by text. Requesting without SMS falls back to email.
      state.angiPayRequestPaymentState.copy(
        paymentRequestMethod = PaymentRequestMethod.TEXT
      )
    }

    is RequestPaymentWithoutSMS -> {
      state.angiPayRequestPaymentState.copy(
        paymentRequestMethod = PaymentRequestMethod.EMAIL
      )
    }

    is SendPaymentRequest -> {
      state.angiPayRequestPaymentState.copy(
        isRequesting = true
      )
    }

    is SendPaymentRequestError -> {
      // A failed send leaves any earlier successRequest in place.
      state.angiPayRequestPaymentState.copy(
        isRequesting = false
      )
    }

    is SendPaymentRequestSuccess -> {
      state.angiPayRequestPaymentState.copy(
        isRequesting = false,
        successRequest = action.createPaymentRequestResponse
      )
    }

    else -> {
      // On any action not handled above, "original" is reset from the current text before
      // reduceEditTextState runs. For the amount, it is reset from the formatted text.
      state.angiPayRequestPaymentState.copy(
        enterAmountInput = reduceEditTextState(
          state = state.angiPayRequestPaymentState.enterAmountInput.copy(
            original = state.angiPayRequestPaymentState.enterAmountInput.text.formattedAmount()
          ),
          action = action
        ),
        enterAmountInputIsError = reduceIsError(state.angiPayRequestPaymentState.enterAmountInputIsError, action),
        paymentNoteInput = reduceEditTextState(
          state = state.angiPayRequestPaymentState.paymentNoteInput.copy(
            original = state.angiPayRequestPaymentState.paymentNoteInput.text
          ),
          action = action
        )
      )
    }
  }
}

fun reduceANGIPayActivityHubScreenState(
  state: ANGIPayScreenState,
  action: Any
): ANGIPayActivityHubScreenState {
  return when (action) {
    is ToANGIPayActivityHubScreen -> {
      // Opening the hub screen starts from defaults, so the totals stay empty until the details
      // load.
      ANGIPayActivityHubScreenState()
    }
    is ToANGIPayHubScreen -> {
      // Only the processor screen is hidden here. The loaded hub totals are kept.
      state.angiPayActivityHubScreenState.copy(
        showPaymentProcessorScreen = false
      )
    }
    is GetPaymentHubDetailsRequest -> {
      state.angiPayActivityHubScreenState.copy(
        isLoading = true
      )
    }
    is GetPaymentHubDetailsSuccess -> {
      state.angiPayActivityHubScreenState.copy(
        isLoading = false,
        totalAmount = action.paymentHubDetails.totalAmount,
        totalRequests = action.paymentHubDetails.totalRequests,
        totalPayments = action.paymentHubDetails.totalPayments,
        totalUnclaimed = action.paymentHubDetails.totalUnclaimed,
        paymentsReceived = action.paymentHubDetails.paymentsReceived,
        // Falls back to the unclaimed list when no requests were sent
        requestsSent = action.paymentHubDetails.requestsSent
          .takeIf { it.isNotEmpty() }
          ?: action.paymentHubDetails.unclaimed
      )
    }
    is GetPaymentHubDetailsError -> {
      state.angiPayActivityHubScreenState.copy(
        isLoading = false
      )
    }
    is SetPaymentProcessorsRequest -> {
      state.angiPayActivityHubScreenState.copy(
        isPaymentProcessorLoading = true
      )
    }
    is PaymentProcessorsSuccess -> {
      state.angiPayActivityHubScreenState.copy(
        isPaymentProcessorLoading = false
      )
    }
    is SetPaymentProcessorsError -> {
      state.angiPayActivityHubScreenState.copy(
        isPaymentProcessorLoading = false
      )
    }
    else -> {
      state.angiPayActivityHubScreenState.copy()
    }
  }
}

fun reduceAngiPayPaymentsScreenState(
  state: ANGIPayScreenState,
  action: Any
): AngiPayPaymentsScreenState {
  return when (action) {
    is ToAngiPayPaymentsScreen -> {
      AngiPayPaymentsScreenState()
    }
    is GetPaymentsRequest -> {
      // GetPayments actions are also handled by the unpaid-requests reducer, so one fetch updates
      // both the payments list and the unpaid-requests list, with the same page number.
      state.angiPayPaymentsScreenState.copy(
        isLoading = true,
        isLoadError = false
      )
    }
    is GetPaymentsSuccess -> {
      state.angiPayPaymentsScreenState.copy(
        paymentsRecyclerViewState = reduceRecyclerViewState(
          state = state.angiPayPaymentsScreenState.paymentsRecyclerViewState,
          action = action
        ),
        payments = reducePaginatedData(
          state = state.angiPayPaymentsScreenState.payments,
          paginatedData = action.payments,
          success = true
        ),
        pageNum = action.pageNum,
        isLoading = false,
        isLoadError = false
      )
    }
    is GetPaymentsError -> {
      state.angiPayPaymentsScreenState.copy(
        isLoading = false,
        isLoadError = true
      )
    }
    else -> {
      state.angiPayPaymentsScreenState.copy(
        paymentsRecyclerViewState = reduceRecyclerViewState(
          state = state.angiPayPaymentsScreenState.paymentsRecyclerViewState,
          action = action
        )
      )
    }
  }
}

fun reduceAngiPayPaymentDetailsScreenState(
  state: ANGIPayScreenState,
  action: Any
): AngiPayPaymentDetailsScreenState {
  return when (action) {
    is ToAngiPayPaymentDetailsScreen -> {
      // Details come only from the action's result, and any earlier details state is replaced.
      AngiPayPaymentDetailsScreenState((action.paymentRequestDetailResult))
    }
    else -> {
      state.angiPayPaymentDetailsScreenState.copy()
    }
  }
}

fun reduceAngiPayUnpaidRequestsScreenState(
  state: ANGIPayScreenState,
  action: Any
): AngiPayUnpaidRequestsScreenState {
  return when (action) {
    is ToAngiPayUnpaidRequestsScreen -> {
      AngiPayUnpaidRequestsScreenState()
    }
    is GetPaymentsRequest -> {
      state.angiPayUnpaidRequestsScreenState.copy(
        isLoading = true,
        isLoadError = false
      )
    }
    is GetPaymentsSuccess -> {
      state.angiPayUnpaidRequestsScreenState.copy(
        unpaidRequestsRecyclerViewState = reduceRecyclerViewState(
          state = state.angiPayUnpaidRequestsScreenState.unpaidRequestsRecyclerViewState,
          action = action
        ),
        unpaidRequests = reducePaginatedData(
          state = state.angiPayUnpaidRequestsScreenState.unpaidRequests,
          paginatedData = action.payments,
          success = true
        ),
        pageNum = action.pageNum,
        isLoading = false,
        isLoadError = false
      )
    }
    is GetPaymentsError -> {
      state.angiPayUnpaidRequestsScreenState.copy(
        isLoading = false,
        isLoadError = true
      )
    }
    else -> {
      state.angiPayUnpaidRequestsScreenState.copy(
        unpaidRequestsRecyclerViewState = reduceRecyclerViewState(
          state = state.angiPayUnpaidRequestsScreenState.unpaidRequestsRecyclerViewState,
          action = action
        )
      )
    }
  }
}

fun reduceAngiPayUnpaidRequestDetailsScreenState(
  state: ANGIPayScreenState,
  action: Any
): AngiPayUnpaidRequestDetailsScreenState {
  return when (action) {
    is ToAngiPayUnpaidRequestDetailsScreen -> {
      AngiPayUnpaidRequestDetailsScreenState((action.paymentRequestDetailResult))
    }
    else -> {
      state.angiPayUnpaidRequestDetailsScreenState.copy()
    }
  }
}

fun reducePaymentNoteInputText(
  state: ANGIPayScreenState,
  action: ToANGIPayRequestPaymentScreen
): String {
  val invoice = action.invoice
  // The recipient comes from the confirm-dialog state from before this action, which
  // ToANGIPayRequestPaymentScreen itself does not change.
  val recipient = state.angiPayApplyInvoiceConfirmState.recipient
  // A missing name becomes an empty string, so with no last name the greeting has a space before
  // the comma, as in "Hi Sam , ...".
  val recipientFirstName = recipient?.recipientInfo?.firstName ?: ""
  val recipientLastName = recipient?.recipientInfo?.lastName ?: ""

  return if (invoice == null) {
    "Hi $recipientFirstName $recipientLastName, thank you for choosing us for your job."
  } else {
    "Hi $recipientFirstName $recipientLastName, this payment is for Invoice #${invoice.invoiceNumber}."
  }
}

/**
 * The flag only changes on AmountValid or AmountInvalid, and other actions keep the previous
 * value.
 */
fun reduceIsError(state: Boolean, action: Any): Boolean {
  return when (action) {
    is AmountValid -> false
    is AmountInvalid -> true
    else -> state
  }
}
