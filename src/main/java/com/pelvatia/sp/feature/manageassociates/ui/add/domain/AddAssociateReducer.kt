/*
 * Reduces the add-associate form state for every dispatched action. Navigating to the screen
 * resets the form, and the request, success and error actions set the loading and error flags. The
 * checkbox action stores the admin choice. Text updates go to one field by view id, and any other
 * action goes to all three fields. Each field has trailing whitespace dropped from its stored text
 * before reduction, and every field is required, with the email field also checked for email
 * format.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.UpdateInputText
import com.pelvatia.mobile.core.ui.edittext.email
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.sp.R

fun reduceAddAssociateState(state: AddAssociateState, action: Any): AddAssociateState {
  return when (action) {
    is ToAddAssociateScreen -> {
      // Fresh defaults, so nothing typed or flagged on an earlier visit survives a new navigation.
      AddAssociateState()
    }
    is AddAssociateRequest -> {
      state.copy(addAssociateLoading = true, addAssociateError = false)
    }
    is AddAssociateSuccess -> {
      state.copy(addAssociateLoading = false, addAssociateError = false)
    }
    is AddAssociateError -> {
      state.copy(addAssociateLoading = false, addAssociateError = true)
    }
    is MakeUserAdminCheckboxUpdated -> {
      state.copy(makeUserAdmin = action.selected)
    }
    is UpdateInputText -> {
      with(action) {
        // Only the field whose view id matches is reduced; an update for any other view leaves the
        // state unchanged.
        when (viewId) {
          R.id.first_name_input -> {
            state.copy(
                firstNameInput =
                    reduceEditTextState(
                        state.firstNameInput.copy(
                            text = state.firstNameInput.text.trimEnd().toString()),
                        action,
                        required(R.string.add_associate_first_name_error)))
          }
          R.id.last_name_input -> {
            state.copy(
                lastNameInput =
                    reduceEditTextState(
                        state.lastNameInput.copy(
                            text = state.lastNameInput.text.trimEnd().toString()),
                        action,
                        required(R.string.add_associate_last_name_error)))
          }
          R.id.email_input -> {
            state.copy(
                emailInput =
                    reduceEditTextState(
                        state.emailInput.copy(text = state.emailInput.text.trimEnd().toString()),
                        action,
                        required(R.string.add_associate_email_error),
                        email(R.string.add_associate_email_invalid)))
          }
          else -> state
        }
      }
    }
    else -> {
      // Unmatched actions still reach all three fields, with the same trimming and validators as
      // the per-field branches, so reduceEditTextState can apply them to each.
      state.copy(
          firstNameInput =
              reduceEditTextState(
                  state.firstNameInput.copy(text = state.firstNameInput.text.trimEnd().toString()),
                  action,
                  required(R.string.add_associate_first_name_error)),
          lastNameInput =
              reduceEditTextState(
                  state.lastNameInput.copy(text = state.lastNameInput.text.trimEnd().toString()),
                  action,
                  required(R.string.add_associate_last_name_error)),
          emailInput =
              reduceEditTextState(
                  state.emailInput.copy(text = state.emailInput.text.trimEnd().toString()),
                  action,
                  required(R.string.add_associate_email_error),
                  email(R.string.add_associate_email_invalid)))
    }
  }
}
