/*
 * Operations the note presenter calls on its screen: loading, an error with retry or cancel, save
 * visibility, title and text.
 */
package com.norrino.pros.leaddetails.note

import com.norrino.pros.baseactivities.view.BottomNavView

interface NoteView : BottomNavView {
    fun showLoading()
    fun hideLoading()
    fun showError(onRetry: () -> Unit, onCancel: () -> Unit)
    fun setSaveActionVisible(visible: Boolean)
    fun setTitle(title: Int)
    fun setNoteText(text: String)
}
