/*
 * Holds the bottom sheet's intent, which stays null until a show action sets it.
 */
package com.pelvatia.sp.ui.busmgmttools.customer

data class BmtCustomerBottomSheetDialogViewModel(
        val intent: String?
)
