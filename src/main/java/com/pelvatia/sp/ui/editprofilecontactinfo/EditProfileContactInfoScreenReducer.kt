/*
 * Reduces the contact-info edit screen's state for any action. A screen-entry action rebuilds the
 * state from the values it carries. An address suggestion picked in this screen's scope fills the
 * address fields. A logo upload response sets the image URL. Every other action goes to each text
 * field's reducer along with that field's validators, to the loading-flag reducer, and to the
 * address suggestion reducer.
 */
package com.pelvatia.sp.ui.editprofilecontactinfo

import com.pelvatia.mobile.core.ui.addresssuggestions.AddressSuggestionSelected
import com.pelvatia.mobile.core.ui.addresssuggestions.reduceAddressSuggestions
import com.pelvatia.mobile.core.ui.edittext.US_STATES
import com.pelvatia.mobile.core.ui.edittext.email
import com.pelvatia.mobile.core.ui.edittext.fiveDigitZipCode
import com.pelvatia.mobile.core.ui.edittext.isOneOf
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.mobile.core.ui.edittext.tenDigitPhoneNumber
import com.pelvatia.sp.R

/**
 * Exactly one branch handles each action. Screen-entry, suggestion-selected and upload-response
 * actions therefore skip the field validators, the loading reducer and the suggestion list reducer
 * in the final branch.
 */
fun reduceEditProfileContactInfoScreenState(
    state: EditProfileContactInfoScreenState,
    action: Any
): EditProfileContactInfoScreenState {
  // In the final branch, description, address1, city, state and zip are required. state must also
  // be one of US_STATES, zip must be a five-digit code, and phone must be ten digits. email is
  // checked only for format. address2 and website take no validators.
  return when (action) {
    is ToEditProfileContactInfoScreen -> {
      // Built fresh rather than copied, so fields not listed, such as isLoading and address
      // suggestions, fall back to constructor defaults; each text field keeps its other state but
      // takes the passed text and is marked for a forced update.
      EditProfileContactInfoScreenState(
          spId = action.spId,
          profileImageUrl = action.profileImageUrl,
          description = state.description.copy(
              text = action.description,
              forceUpdate = true),
          address1 = state.address1.copy(
              text = action.address1,
              forceUpdate = true),
          address2 = state.address2.copy(
              text = action.address2,
              forceUpdate = true),
          city = state.city.copy(
              text = action.city,
              forceUpdate = true),
          state = state.state.copy(
              text = action.state,
              forceUpdate = true),
          zip = state.zip.copy(
              text = action.zip,
              forceUpdate = true),
          website = state.website.copy(
              text = action.website,
              forceUpdate = true),
          phone = state.phone.copy(
              text = action.phone,
              forceUpdate = true),
          email = state.email.copy(
              text = action.email,
              forceUpdate = true))
    }
    is AddressSuggestionSelected -> {
      // A suggestion picked under any other scope leaves the state unchanged.
      if (action.scope == EditProfileContactInfoScreen) {
        // Missing suggestion parts become empty strings, clearing earlier values; only address1 is
        // marked for a forced update.
        state.copy(
            address1 = state.address1.copy(
                text = action.suggestionDetails.firstLine.orEmpty(),
                forceUpdate = true),
            address2 = state.address2.copy(
                text = action.suggestionDetails.secondLine.orEmpty()),
            city = state.city.copy(
                text = action.suggestionDetails.city.orEmpty()),
            state = state.state.copy(
                text = action.suggestionDetails.regionAbbreviation.orEmpty()),
            zip = state.zip.copy(
                text = action.suggestionDetails.postalCode.orEmpty()))
      } else {
        state
      }
    }
    is UploadLogoResponse -> {
      // This branch bypasses reduceIsLoading, so it clears the loading flag itself and leaves
      // every text field as it was.
      state.copy(profileImageUrl = action.uri.toString(), isLoading = false)
    }
    else -> state.copy(
        description = state.description.reduceEditTextState(
            action,
            required(R.string.required)),
        address1 = state.address1.reduceEditTextState(
            action,
            required(R.string.required)),
        address2 = state.address2.reduceEditTextState(action),
        city = state.city.reduceEditTextState(
            action,
            required(R.string.required)),
        state = state.state.reduceEditTextState(
            action,
            required(R.string.required),
            isOneOf(
                US_STATES,
                errorMessageFormatId = R.string.invalid_state)),
        zip = state.zip.reduceEditTextState(
            action,
            required(R.string.required),
            fiveDigitZipCode(R.string.invalid_zip_code)),
        email = state.email.reduceEditTextState(
            action,
            email(R.string.sign_in_error_invalid_email)),
        website = state.website.reduceEditTextState(action),
        phone = state.phone.reduceEditTextState(
            action,
            tenDigitPhoneNumber(R.string.error_invalid_phone)),
        isLoading = reduceIsLoading(state.isLoading, action),
        addressSuggestions = state.addressSuggestions.reduceAddressSuggestions(
            action,
            EditProfileContactInfoScreen))
  }
}

/**
 * Request actions set the flag, and failure, success, response or error actions clear it. All
 * other actions keep the current value. For example, SaveCompanyInfoRequest makes it true, and it
 * stays true until SaveCompanyInfoSuccess or SaveCompanyInfoFailed arrives.
 */
private fun reduceIsLoading(state: Boolean, action: Any): Boolean {
  return when (action) {
    is SaveCompanyInfoRequest,
    is UploadLogoRequest -> true
    is SaveCompanyInfoFailed,
    is SaveCompanyInfoSuccess,
    is UploadLogoResponse -> false
    is UploadLogoError -> false
    else -> state
  }
}
