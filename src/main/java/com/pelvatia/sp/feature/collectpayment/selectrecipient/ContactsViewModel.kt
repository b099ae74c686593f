/*
 * Carries contacts-screen state: an Int visibility for each section, loading and error flags, the
 * contacts shown and the RecyclerViewState.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState

data class ContactsViewModel(
    val contactsVisibility: Int,
    val errorMessageVisibility: Int,
    val noContactsVisibility: Int,
    val addContactsVisibility: Int,
    val showInlineLoading: Boolean,
    val showError: Boolean,
    val contacts: List<Contact>,
    val recyclerViewState: RecyclerViewState
)
