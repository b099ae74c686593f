package com.pelvatia.mobile.core.ui.edittext

/**
 * An action for one redux-bound text field: the screen [scope] and the field's [viewId].
 */
interface ReduxEditTextAction {
    val scope: Any
    val viewId: Int

    /** Whether this action is for the field that [state] holds. */
    fun forState(state: EditTextState): Boolean = scope == state.scope && viewId == state.viewId

    /** [block]'s state when this action is for [state]'s field, else [state] unchanged. */
    fun whenForState(state: EditTextState, block: () -> EditTextState): EditTextState =
        if (forState(state)) block() else state

    /** [block]'s state when this action is for [state]'s screen, else [state] unchanged. */
    fun whenScopeMatches(state: EditTextState, block: () -> EditTextState): EditTextState =
        if (scope == state.scope) block() else state
}
