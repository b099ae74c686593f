package com.pelvatia.sp.ui.editprofilecontactinfo

import com.pelvatia.mobile.allocation.vo.AddressSuggestion
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R

/**
 * The provider's contact details as being edited; each text field is keyed by this screen and its
 * view id.
 */
data class EditProfileContactInfoScreenState(
    val spId: Long = 0L,
    val profileImageUrl: String? = null,
    val description: EditTextState = EditTextState(EditProfileContactInfoScreen, R.id.description),
    val address1: EditTextState = EditTextState(EditProfileContactInfoScreen, R.id.address_1),
    val address2: EditTextState = EditTextState(EditProfileContactInfoScreen, R.id.address_2),
    val city: EditTextState = EditTextState(EditProfileContactInfoScreen, R.id.city),
    val state: EditTextState = EditTextState(EditProfileContactInfoScreen, R.id.state),
    val zip: EditTextState = EditTextState(EditProfileContactInfoScreen, R.id.zip),
    val phone: EditTextState = EditTextState(EditProfileContactInfoScreen, R.id.phone),
    val email: EditTextState = EditTextState(EditProfileContactInfoScreen, R.id.email),
    val website: EditTextState = EditTextState(EditProfileContactInfoScreen, R.id.website),
    val isLoading: Boolean = false,
    val addressSuggestions: List<AddressSuggestion> = emptyList()
)
