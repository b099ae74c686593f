/*
 * Reduces the ANGIPay feature's screen state in Redux style: reduceANGIPayScreenState takes the
 * current state and any action, handles the interchange-fee actions and the recipient-sheet action
 * itself, and otherwise rebuilds every sub-screen slice by calling one reducer per screen. Each
 * sub-reducer receives the whole parent state rather than its own slice, so one action can change
 * several screens at once; GetPaymentsSuccess, for example, updates both the payments list and the
 * unpaid-requests list. Actions named To... replace a slice with a fresh instance, while request,
 * success and error actions flip loading and error flags.
 */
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

/**
 * The three interchange-fee branches and the recipient-sheet branch return without calling any
 * sub-reducer, so those actions never reach the per-screen slices.
 */
fun reduceANGIPayScreenState(state: ANGIPayScreenState, action: Any): ANGIPayScreenState {
  return when (action) {
    is GetInterchangeFeeStatusSuccess -> {
      state.copy(hasInterchangeFeeAccepted = action.status)
    }
    is ResetInterchangeFeeStatus -> {
      // Reset sets the flag back to its default, the same outcome as a failed status fetch.
      state.copy(hasInterchangeFeeAccepted = true)
    }
    is GetInterchangeFeeStatusError -> {
      // When the status cannot be fetched, the fee counts as accepted.
      state.copy(hasInterchangeFeeAccepted = true)
    }
    is ShowSelectRecipientBottomSheetDialog -> {
      // Opening the recipient picker replaces the whole state with a new default instance,
      // dropping every slice, including the chosen recipient, the entered amount and the loaded
      // lists.
      ANGIPayScreenState()
    }
    else -> {
      // Every sub-reducer reads the same pre-action state, so a slice cannot see another slice's
      // change made by the same action; reducePaymentNoteInputText, for instance, reads the
      // recipient from the old apply-invoice slice.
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
      // A new slice holding only the recipient, so any other field from an earlier visit goes back
      // to its constructor default; UpdateRecipient, by contrast, keeps them.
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
      ANGIPaySelectInvoiceScreenState()
    }
    is GetInvoicesSelectRequest -> {
      state.angiPaySelectInvoiceState.copy(
        invoicesSelectLoading = true,
        invoicesSelectError = false
      )
    }
    is GetInvoicesSelectError -> {
      // On error the list from the last successful load is left in place; only the flags change.
      state.angiPaySelectInvoiceState.copy(
        invoicesSelectLoading = false,
        invoicesSelectError = true
      )
    }
    is GetInvoicesSelectSuccess -> {
      state.angiPaySelectInvoiceState.copy(
        invoicesSelectLoading = false,
        invoicesSelectError = false,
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
      // Always true, so both inputs show their new text at once.
      val isInitialValid = true
      // A new slice, so fields not passed here, such as categories, paymentTypeOption, amountValue
      // and createRequestResponse, take constructor defaults instead of values from an earlier
      // visit. The amount text is the invoice balance's toString, or "0.00" when there is no
      // invoice or no balance.
      ANGIPayRequestPaymentScreenState(
        invoice = action.invoice,
        enterAmountInput = reduceUpdateEditText(
          state = state.angiPayRequestPaymentState.enterAmountInput,
          text = action.invoice?.balance?.toString() ?: "0.00",
          forceUpdate = isInitialValid
        ),
        enterAmountInputIsError = false,
        enterAmountInputInit = true,
        paymentNoteInput = reduceUpdateEditText(
          state = state.angiPayRequestPaymentState.paymentNoteInput,
          text = reducePaymentNoteInputText(state, action),
          forceUpdate = isInitialValid
        )
      )
    }

    is ToANGIPayDiscardPaymentConfirmDialog -> {
      // Stores the action to run when the discard dialog is dismissed; nothing else in the slice
      // changes.
      state.angiPayRequestPaymentState.copy(
        discardPaymentConfirmDialogAction = action.dialogDismissAction
      )
    }

    is AmountInit -> {
      state.angiPayRequestPaymentState.copy(
        enterAmountInputInit = action.init
      )
    }

    is AmountValue -> {
      state.angiPayRequestPaymentState.copy(
        amountValue = action.amount
      )
    }

    is AmountMaxLimitInvalid -> {
      state.angiPayRequestPaymentState.copy(
        enterAmountInputHasMaxLimitError = true
      )
    }

    is AmountMaxLimitValid -> {
      state.angiPayRequestPaymentState.copy(
        enterAmountInputHasMaxLimitError = false
      )
    }

    is GetCategoryByIdRequest -> {
      state.angiPayRequestPaymentState.copy(
        categoriesLoading = true,
        categoriesError = false
      )
    }

    is GetCategoryByIdSuccess -> {
      // Fetching by ID yields a single category, so the list becomes one item; on failure below
      // the list is emptied rather than kept.
      state.angiPayRequestPaymentState.copy(
        categoriesLoading = false,
        categoriesError = false,
        categories = listOf(action.category)
      )
    }

    is GetCategoryByIdFailed -> {
      state.angiPayRequestPaymentState.copy(
        categoriesLoading = false,
        categories = emptyList(),
        categoriesError = true
      )
    }

    is SaveRaRCategories -> {
      // Replaces the list outright and leaves categoriesLoading and categoriesError as they were.
      state.angiPayRequestPaymentState.copy(
        categories = action.categories
      )
    }

    is PaymentTypeOptionSelected -> {
      state.angiPayRequestPaymentState.copy(
        paymentTypeOption = action.option
      )
    }

    is GetInvoiceDetailsRequest -> {
      state.angiPayRequestPaymentState.copy(
        invoiceDetailsLoading = true,
        invoiceDetailsError = false
      )
    }

    is GetInvoiceDetailsSuccess -> {
      // Only the flags are cleared; the fetched details are not stored in this slice.
      state.angiPayRequestPaymentState.copy(
        invoiceDetailsLoading = false,
        invoiceDetailsError = false
      )
    }

    is GetInvoiceDetailsError -> {
      state.angiPayRequestPaymentState.copy(
        invoiceDetailsLoading = false,
        invoiceDetailsError = true
      )
    }

    is RemoveInvoiceAttachment -> {
      // Clears the attached invoice; the amount and note inputs keep whatever text they hold.
      state.angiPayRequestPaymentState.copy(
        invoice = null
      )
    }

    is RequestPaymentWithSMS -> {
      // SMS maps to TEXT and the non-SMS path below to EMAIL; no other field changes.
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
      // The response from an earlier success is kept while a new send is in flight.
      state.angiPayRequestPaymentState.copy(
        isMainLoading = true
      )
    }

    is SendPaymentRequestError -> {
      // A failed send leaves any earlier createRequestResponse in place.
      state.angiPayRequestPaymentState.copy(
        isMainLoading = false
      )
    }

    is SendPaymentRequestSuccess -> {
      state.angiPayRequestPaymentState.copy(
        isMainLoading = false,
        createRequestResponse = action.createPaymentRequestResponse
      )
    }

    else -> {
      // Any action not handled above goes to both inputs' own reducers.
      state.angiPayRequestPaymentState.copy(
        enterAmountInput = reduceEditTextState(
          state = state.angiPayRequestPaymentState.enterAmountInput,
          action = action
        ),
        enterAmountInputIsError = reduceIsError(state.angiPayRequestPaymentState.enterAmountInputIsError, action),
        paymentNoteInput = reduceEditTextState(
          state = state.angiPayRequestPaymentState.paymentNoteInput,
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
      ANGIPayActivityHubScreenState()
    }
    is ToANGIPayHubScreen -> {
      // Only hides the payment processor screen; totals and lists stay as they were.
      state.angiPayActivityHubScreenState.copy(
        showPaymentProcessorScreen = false
      )
    }
    is GetPaymentHubDetailsRequest -> {
      state.angiPayActivityHubScreenState.copy(
        hubScreenLoading = true,
        hubScreenError = false
      )
    }
    is GetPaymentHubDetailsSuccess -> {
      // hubScreenError is not reset here; it is cleared only by GetPaymentHubDetailsRequest.
      state.angiPayActivityHubScreenState.copy(
        hubScreenLoading = false,
        totalAmount = action.paymentHubDetails.totalAmount,
        totalRequests = action.paymentHubDetails.totalRequests,
        totalPayments = action.paymentHubDetails.totalPayments,
        totalUnclaimed = action.paymentHubDetails.totalUnclaimed,
        recentPayments = action.paymentHubDetails.paymentsReceived,
        // Falls back to the unclaimed list when no requests were sent
        unpaidRequests = action.paymentHubDetails.requestsSent
          .takeIf { it.isNotEmpty() }
          ?: action.paymentHubDetails.unclaimed
      )
    }
    is GetPaymentHubDetailsError -> {
      state.angiPayActivityHubScreenState.copy(
        hubScreenLoading = false,
        hubScreenError = true
      )
    }
    is SetPaymentProcessorsRequest -> {
      // Both the success and the error outcome turn the progress bar off, so it only stays on
      // while a request is pending.
      state.angiPayActivityHubScreenState.copy(
        mainProgressBar = true
      )
    }
    is PaymentProcessorsSuccess -> {
      state.angiPayActivityHubScreenState.copy(
        mainProgressBar = false
      )
    }
    is SetPaymentProcessorsError -> {
      state.angiPayActivityHubScreenState.copy(
        mainProgressBar = false
      )
    }
    else -> {
      // A copy with no changed fields, equal to the current slice.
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
      state.angiPayPaymentsScreenState.copy(
        isLoading = true,
        isError = false
      )
    }
    is GetPaymentsSuccess -> {
      // The recycler-view state sees the same action both here and in the fallback branch. Page 0
      // passes isLoadingMore = false to reducePaginatedData and any later page passes true; for
      // example pageNum 2 gives true.
      state.angiPayPaymentsScreenState.copy(
        paymentsRecyclerViewState = reduceRecyclerViewState(
          state = state.angiPayPaymentsScreenState.paymentsRecyclerViewState,
          action = action
        ),
        payments = reducePaginatedData(
          state = state.angiPayPaymentsScreenState.payments,
          items = action.payments,
          isLoadingMore = action.pageNum > 0
        ),
        pageNum = action.pageNum,
        isLoading = false,
        isError = false
      )
    }
    is GetPaymentsError -> {
      // The list and pageNum from the last success stay in place after an error.
      state.angiPayPaymentsScreenState.copy(
        isLoading = false,
        isError = true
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
      // Built only from the action's detail result; nothing from the previous slice carries over.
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
      // These are the same GetPayments actions the payments screen handles, and every sub-reducer
      // runs on every unhandled top-level action, so a fetch from either screen moves both
      // screens' loading flags and lists together.
      state.angiPayUnpaidRequestsScreenState.copy(
        isLoading = true,
        isError = false
      )
    }
    is GetPaymentsSuccess -> {
      // Same paging rule as the payments screen: pageNum 0 passes isLoadingMore = false and higher
      // pages pass true, with action.payments as the items.
      state.angiPayUnpaidRequestsScreenState.copy(
        unpaidRequestsRecyclerViewState = reduceRecyclerViewState(
          state = state.angiPayUnpaidRequestsScreenState.unpaidRequestsRecyclerViewState,
          action = action
        ),
        unpaidRequests = reducePaginatedData(
          state = state.angiPayUnpaidRequestsScreenState.unpaidRequests,
          items = action.payments,
          isLoadingMore = action.pageNum > 0
        ),
        pageNum = action.pageNum,
        isLoading = false,
        isError = false
      )
    }
    is GetPaymentsError -> {
      state.angiPayUnpaidRequestsScreenState.copy(
        isLoading = false,
        isError = true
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
      // Built only from the action's detail result, the same way as the payment details screen.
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
  // The recipient comes from the apply-invoice slice as it was before this action, and the invoice
  // comes from the action itself.
  val invoice = action.invoice
  val recipient = state.angiPayApplyInvoiceConfirmState.recipient
  // A missing recipient or name gives empty strings, so with neither name the text starts "Hi  ,"
  // with two spaces before the comma.
  val recipientFirstName = recipient?.recipientInfo?.firstName ?: ""
  val recipientLastName = recipient?.recipientInfo?.lastName ?: ""

  // With an invoice numbered 1042 and both names present, the result ends ", this payment is for
  // Invoice #1042."; without an invoice it ends with the thank-you line instead.
  return if (invoice == null) {
    "Hi $recipientFirstName $recipientLastName, thank you for choosing us for your job."
  } else {
    "Hi $recipientFirstName $recipientLastName, this payment is for Invoice #${invoice.invoiceNumber}."
  }
}

/**
 * Called only from the fallback branch of the request-payment reducer. AmountValid clears the
 * flag, AmountInvalid sets it, and any other action keeps the current value; opening the
 * request-payment screen resets it to false separately.
 */
fun reduceIsError(state: Boolean, action: Any): Boolean {
  return when (action) {
    is AmountValid -> false
    is AmountInvalid -> true
    else -> state
  }
}
