/*
 * Pairs the scope and viewId of an edit text with a hasFocus flag.
 */
package com.pelvatia.mobile.core.ui.edittext

data class SetFocus(
    override val scope: Any,
    override val viewId: Int,
    val hasFocus: Boolean
) : ReduxEditTextAction
