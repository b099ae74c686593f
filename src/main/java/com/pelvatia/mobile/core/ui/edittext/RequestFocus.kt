/*
 * Identifies one edit text by its scope and viewId, and carries no other data.
 */
package com.pelvatia.mobile.core.ui.edittext

data class RequestFocus(
    override val scope: Any,
    override val viewId: Int
) : ReduxEditTextAction
