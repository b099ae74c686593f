/*
 * Carries only the scope and viewId of an edit text, so two instances with the same pair compare
 * equal.
 */
package com.pelvatia.mobile.core.ui.edittext

data class ResetForceUpdate(
    override val scope: Any,
    override val viewId: Int
) : ReduxEditTextAction
