/*
 * Holds the intent for the customer bottom sheet; the reducer replaces it only on
 * ShowBmtCustomerBottomSheetDialog and keeps everything else unchanged.
 */
package com.pelvatia.sp.ui.busmgmttools.customer

data class BmtCustomerBottomSheetDialogState(val intent: String? = null)

fun reduceBmtCustomerBottomSheetDialogState(state: BmtCustomerBottomSheetDialogState, action: Any) =
    when (action) {
        is ShowBmtCustomerBottomSheetDialog -> BmtCustomerBottomSheetDialogState(action.intent)
        else -> state
    }
