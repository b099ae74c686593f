/*
 * Callbacks a note presenter drives during a save: progress, an error dialog with title and
 * message, or success.
 */
package com.norrino.pros.leaddetails.views.leadnote

import com.norrino.pros.baseactivities.view.BottomNavigationBarView

interface LeadNoteView : BottomNavigationBarView {
    fun showSavingNoteProgressDialog()
    fun showSavingNotErrorDialog(title: String, message: String)
    fun noteSaved()
}
