/*
 * Sealed set of edit-screen effects, so a `when` over EditEffect can be checked for exhaustiveness
 * without an else branch.
 */
package com.norrino.pros.connectednumbers.edit

import androidx.annotation.StringRes

sealed class EditEffect {
    data class ShowLoading(val show: Boolean) : EditEffect()
    data class ShowError(val message: String) : EditEffect()
    data class SetResult(@StringRes val resId: Int) : EditEffect()
    data object ShowDeleteConfirmationDialog : EditEffect()
    data object NavigateBack : EditEffect()
}
