package com.pelvatia.mobile.core.ui.edittext

/**
 * To create a default text edit state, dispatch an initial validation event with a default instance
 * of [EditTextState]
 */
data class InitialValidation(override val scope: Any, override val viewId: Int) : ReduxEditTextAction
