/*
 * One note row with its id, timestamp, text, visibility, and edit and delete callbacks.
 */
package com.norrino.pros.leaddetails.data

data class NoteItem(
    val id: Long = -1L,
    val timestamp: String = "",
    val displayText: String = "",
    val isVisible: Boolean = false,
    val editNoteClick: () -> Unit = { },
    val deleteNoteClick: () -> Unit = { }
)
