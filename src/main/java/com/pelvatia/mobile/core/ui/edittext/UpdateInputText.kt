/*
 * Carries new text for one edit text; forceUpdate is false unless the caller passes it.
 */
package com.pelvatia.mobile.core.ui.edittext

data class UpdateInputText(
    override val scope: Any,
    override val viewId: Int,
    val text: String,
    val forceUpdate: Boolean = false
) : ReduxEditTextAction
