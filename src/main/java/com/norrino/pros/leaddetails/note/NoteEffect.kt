/*
 * One-off effects for the note screen, each a singleton data object, so consumers can match them
 * exhaustively in a when over this sealed class.
 */
package com.norrino.pros.leaddetails.note

sealed class NoteEffect {
    data object ShowSaveChangesDialog : NoteEffect()
    data object ShowDeleteDialog : NoteEffect()
    data object ShowLoading : NoteEffect()
    data object HideLoading : NoteEffect()
    data object ShowError : NoteEffect()
    data object SendEvent : NoteEffect()
    data object HideKeyboard : NoteEffect()
    data object Finish : NoteEffect()
}
