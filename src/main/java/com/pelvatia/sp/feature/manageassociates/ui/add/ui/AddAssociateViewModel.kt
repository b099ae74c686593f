/*
 * Immutable snapshot of the add-associate screen: two Int visibility values, a header string and
 * three text-input states.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.ui

import com.pelvatia.mobile.core.ui.edittext.EditTextState

data class AddAssociateViewModel(
    val contentVisibility: Int,
    val progressVisibility: Int,
    val addAssociateHeader: String,
    val firstNameInput: EditTextState,
    val lastNameInput: EditTextState,
    val emailInput: EditTextState
)
