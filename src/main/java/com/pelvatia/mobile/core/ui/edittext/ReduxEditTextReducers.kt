/*
 * Turns edit-text actions into a new EditTextState. reduceEditTextState picks a branch by action
 * type, and text updates and validation requests go to helper reducers that end in validateInput.
 * Validators run in order. The first one that fails sets its error resource and marks the input
 * invalid; if all pass, the input is valid.
 */
package com.pelvatia.mobile.core.ui.edittext

fun reduceEditTextState(state: EditTextState, action: Any, vararg validators: Validator) =
  when (action) {
    is UpdateInputText -> reduceUpdateEditText(state, action, *validators)
    is ValidateInput -> reduceValidateInput(state, action, *validators)
    is ResetForceUpdate ->
      action.whenForState(state) { state.copy(forceUpdate = false) }
    is InitialValidation ->
      action.whenForState(state) {
        // Validate the input and then force the bound views to update
        validateInput(state, *validators).copy(forceUpdate = true)
      }
    is RequestFocus -> action.whenScopeMatches(state) {
      // RequestFocus is matched by scope alone, so every field in the scope has hasFocus set from
      // forState, letting one action move focus between fields.
      state.copy(hasFocus = action.forState(state))
    }
    is SetFocus -> action.whenForState(state) {
      state.copy(hasFocus = action.hasFocus)
    }
    is ShowInputErrorMessage -> action.whenForState(state) {
      state.copy(
        showValidationError = true,
        errorMsgRes = action.errorMsgRes,
        isInputValid = false
      )
    }
    else -> state
  }

/** The extension form of [reduceEditTextState], for `state.field.reduceEditTextState(action, ...)`. */
@JvmName("reduceEditTextStateOf")
fun EditTextState.reduceEditTextState(action: Any, vararg validators: Validator): EditTextState =
  reduceEditTextState(this, action, *validators)

fun reduceUpdateEditText(
  state: EditTextState,
  action: UpdateInputText,
  vararg validators: Validator
) = if (action.forState(state)) {
  // Only applies when forState matches; otherwise the same state instance is returned.
  reduceUpdateEditText(
    state,
    action.text,
    action.forceUpdate,
    *validators
  )
} else {
  state
}

/**
 * Hides a shown error only when the text changes, so submitting "abc" over "abc" keeps the error
 * visible; the result is then revalidated.
 */
fun reduceUpdateEditText(
  state: EditTextState,
  text: String,
  forceUpdate: Boolean,
  vararg validators: Validator
) = state.copy(
  text = text,
  showValidationError = if (text != state.text) false else state.showValidationError,
  forceUpdate = forceUpdate
)
  .let { validateInput(it, *validators) }

/** The extension form of [reduceUpdateEditText] with the text: a submitted form forces the view update. */
@JvmName("reduceUpdateEditTextOf")
fun EditTextState.reduceUpdateEditText(input: String, inputFormSubmitted: Boolean, vararg validators: Validator): EditTextState =
  reduceUpdateEditText(this, input, inputFormSubmitted, *validators)

fun reduceValidateInput(
  state: EditTextState,
  action: ValidateInput,
  vararg validators: Validator
) = state.let {
  if (action.scope == it.scope) {
    // Without revalidate, the stored isInputValid is reused, so this only reveals or hides the
    // last result.
    it.let { if (action.revalidate) validateInput(it, *validators) else it }
      .run { copy(showValidationError = !isInputValid) }
  } else {
    it
  }
}

private fun validateInput(state: EditTextState, vararg validators: Validator): EditTextState =
  state.apply {
    validators.forEach {
      if (!it.func.invoke(text)) {
        // This is a non-local return out of validateInput, since apply is inline, so the trailing
        // copy marking the input valid is skipped.
        return state.copy(errorMsgRes = it.errorMsgRes, isInputValid = false)
      }
    }
  }.copy(isInputValid = true)
