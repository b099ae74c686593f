/*
 * Carries an errorMsgRes integer for the edit text that scope and viewId identify.
 */
package com.pelvatia.mobile.core.ui.edittext

data class ShowInputErrorMessage(
    override val scope: Any,
    override val viewId: Int,
    val errorMsgRes: Int
) : ReduxEditTextAction
