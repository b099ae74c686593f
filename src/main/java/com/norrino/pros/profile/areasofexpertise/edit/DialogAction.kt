/*
 * Lists a closed set of commands: show an error dialog, show or hide loading, finish, finish
 * returning a ProfileModel, or discard changes and return.
 */
package com.norrino.pros.profile.areasofexpertise.edit

import com.norrino.pros.profile.models.ProfileModel

sealed class DialogAction {
    data class ShowErrorDialog(val content: AlertDialogContent) : DialogAction()
    data object ShowLoading : DialogAction()
    data object HideLoading : DialogAction()
    data object Finish : DialogAction()
    data class FinishAndReturn(val profile: ProfileModel) : DialogAction()
    data object DiscardChangesAndReturn : DialogAction()
}
