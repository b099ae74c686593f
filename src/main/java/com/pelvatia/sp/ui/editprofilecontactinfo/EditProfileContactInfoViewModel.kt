/*
 * Flattens the edit-contact-info part of AppState into what the view renders. Every field passes
 * through unchanged except isLoading, which visibleIfTrue turns into the progress indicator's
 * visibility.
 */
package com.pelvatia.sp.ui.editprofilecontactinfo

import com.pelvatia.mobile.allocation.vo.AddressSuggestion
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

data class EditProfileContactInfoViewModel(
    val progressVisibility: Int,
    val profileImageUrl: String?,
    val description: EditTextState,
    val address1: EditTextState,
    val address2: EditTextState,
    val city: EditTextState,
    val state: EditTextState,
    val zip: EditTextState,
    val phone: EditTextState,
    val email: EditTextState,
    val website: EditTextState,
    val addressSuggestions: List<AddressSuggestion>
) {
    /**
     * The only public way in: it takes the whole AppState, and only editProfileContactInfoScreen
     * is read from it.
     */
    constructor(appState: AppState) : this(appState.editProfileContactInfoScreen)

    /**
     * Private, so callers must go through the AppState constructor; the screen state's spId is not
     * carried over into the view model.
     */
    private constructor(screen: EditProfileContactInfoScreenState) : this(
        progressVisibility = visibleIfTrue(screen.isLoading),
        profileImageUrl = screen.profileImageUrl,
        description = screen.description,
        address1 = screen.address1,
        address2 = screen.address2,
        city = screen.city,
        state = screen.state,
        zip = screen.zip,
        phone = screen.phone,
        email = screen.email,
        website = screen.website,
        addressSuggestions = screen.addressSuggestions
    )
}
