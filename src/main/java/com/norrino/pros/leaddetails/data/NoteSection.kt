/*
 * Notes section state: title, note list, refresh flag, show-more flag and text, plus show-more and
 * add-note callbacks.
 */
package com.norrino.pros.leaddetails.data

data class NoteSection(
    val title: String = "",
    val notes: List<NoteItem> = emptyList<NoteItem>(),
    val isNoteSectionRefreshing: Boolean = false,
    val isShowMore: Boolean = false,
    val showMoreText: String = "",
    val showMoreClick: () -> Unit = { },
    val addNoteClick: () -> Unit = { }
)
