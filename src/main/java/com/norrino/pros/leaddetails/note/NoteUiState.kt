/*
 * Holds the note screen's title and current text, both empty by default.
 */
package com.norrino.pros.leaddetails.note

data class NoteUiState(
    val title: String = "",
    val currentNoteText: String = ""
)
