/*
 * Holds the immutable state of the recipient picker sheet, which
 * reduceSelectRecipientBottomSheetDialogState replaces through copy on each action.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PaginationState

/**
 * The defaults describe a sheet that is still loading and has no contacts, with its recycler view
 * state tied to the contacts_list_rv view.
 */
data class SelectRecipientBottomSheetDialogState(
        val contacts: List<Contact> = emptyList(),
        val customerId: Long? = null,
        val customerEmail: String? = null,
        val leadId: Long? = null,
        val pagi: PaginationState = PaginationState(),
        val isError: Boolean = false,
        val isLoading: Boolean = true,
        val recyclerViewState: RecyclerViewState = RecyclerViewState(SelectRecipientBottomSheetDialog,
                R.id.contacts_list_rv)
)
