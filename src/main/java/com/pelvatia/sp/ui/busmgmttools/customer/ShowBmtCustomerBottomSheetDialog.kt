/*
 * Navigation action that opens the customer bottom sheet; the reducer stores the intent it
 * carries.
 */
package com.pelvatia.sp.ui.busmgmttools.customer

import com.pelvatia.mobile.core.navigation.NavigateTo

data class ShowBmtCustomerBottomSheetDialog(
        val intent: String? = null
) : NavigateTo(BmtCustomerBottomSheetDialog)
