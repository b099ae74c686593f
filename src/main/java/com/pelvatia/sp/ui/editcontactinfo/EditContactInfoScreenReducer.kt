/*
 * Reduces the edit-contact screen state. An open action reseeds the four text inputs from the
 * values it carries. Every other action is passed to each input's edit-text reducer along with its
 * validator, and to the loading flag. The loading flag follows the update-user request, success
 * and failure actions that the save action creator dispatches.
 */
package com.pelvatia.sp.ui.editcontactinfo

import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.mobile.core.ui.edittext.tenDigitPhoneNumber
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.mobile.UpdateUserFailed
import com.pelvatia.sp.data.redux.api.mobile.UpdateUserRequest
import com.pelvatia.sp.data.redux.api.mobile.UpdateUserSuccess

/**
 * ToEditContactInfoScreen rebuilds the state from scratch, so every field other than the four
 * inputs returns to its default. Any other action goes through every input's reducer: names are
 * checked as required and phones by the ten-digit validator, each with its own error string.
 */
fun reduceEditContactInfoScreenState(state: EditContactInfoScreenState, action: Any): EditContactInfoScreenState =
        when (action) {
            is ToEditContactInfoScreen -> reduceToEditContactInfoScreen(state, action)
            else -> state.copy(
            firstNameInput = reduceEditTextState(state.firstNameInput, action, required(R.string.error_invalid_first_name)),
            lastNameInput = reduceEditTextState(state.lastNameInput, action, required(R.string.error_invalid_last_name)),
            primaryPhoneInput = reduceEditTextState(state.primaryPhoneInput, action, tenDigitPhoneNumber(R.string.error_invalid_phone)),
            cellPhoneInput = reduceEditTextState(state.cellPhoneInput, action, tenDigitPhoneNumber(R.string.error_invalid_phone)),
            isLoading = reduceEditContactInfoIsLoading(state.isLoading, action)
      )
}

/**
 * Tracks the update-user call: UpdateUserRequest sets true, UpdateUserSuccess or UpdateUserFailed
 * sets false, and any other action keeps the current value.
 */
fun reduceEditContactInfoIsLoading(
        state: Boolean,
        action: Any
): Boolean = when (action) {
        is UpdateUserRequest -> true
        is UpdateUserSuccess -> false
        is UpdateUserFailed -> false
        else -> state
}

/**
 * This action resets all the fields in the screen as well as the loading state
 */
fun reduceToEditContactInfoScreen(
        state: EditContactInfoScreenState,
        action: ToEditContactInfoScreen
): EditContactInfoScreenState =
        EditContactInfoScreenState(
                firstNameInput = state.firstNameInput.copy(text = action.firstName, forceUpdate = true),
                lastNameInput = state.lastNameInput.copy(text = action.lastName, forceUpdate = true),
                primaryPhoneInput = state.primaryPhoneInput.copy(text = action.primaryPhone, forceUpdate = true),
                cellPhoneInput = state.cellPhoneInput.copy(text = action.cellPhone, forceUpdate = true)
        )
