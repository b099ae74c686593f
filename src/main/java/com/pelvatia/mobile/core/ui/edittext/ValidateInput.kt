/*
 * Holds only a scope and a revalidate flag, false by default; it has no viewId and does not
 * implement ReduxEditTextAction.
 */
package com.pelvatia.mobile.core.ui.edittext

data class ValidateInput(
    val scope: Any,
    val revalidate: Boolean = false
)
