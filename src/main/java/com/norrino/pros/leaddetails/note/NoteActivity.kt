/*
 * Lets the user write a new note on a lead or edit an existing one, passing each edit and each
 * save tap to the presenter and showing what it asks for. The intents carry the lead and, in edit
 * mode, the note, and createPresenter reads them back. A text watcher reports every change in the
 * text field. The save item's visibility is stored in a field, and every assignment to it rebuilds
 * the options menu. setNoteText detaches the watcher while it writes, so text set by the presenter
 * is not sent back to it as user input.
 */
package com.norrino.pros.leaddetails.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityNoteBinding
import com.norrino.pros.mvp.PresenterFactory
import kotlin.properties.Delegates

class NoteActivity : ProsBaseBottomNavPresenterActivity<NoteView, NotePresenter>(), NoteView {

    companion object {
        private const val LEAD_EXTRA = "lead"
        private const val NOTE_EXTRA = "note"

        /**
         * With no note extra, createPresenter gets null and the screen works in add mode.
         */
        fun createAddNoteIntent(context: Context, lead: SpLead): Intent =
            Intent(context, NoteActivity::class.java)
                .putExtra(LEAD_EXTRA, lead)

        fun createEditNoteIntent(context: Context, lead: SpLead, note: LeadActivity): Intent =
            Intent(context, NoteActivity::class.java)
                .putExtra(LEAD_EXTRA, lead)
                .putExtra(NOTE_EXTRA, note)
    }

    override fun createView(): NoteActivity = this

    override fun createPresenter(intent: Intent): NotePresenter {
        // The lead extra is required, because casting a missing one to the non-null SpLead throws.
        // The note uses a safe cast and becomes null when it is absent.
        return PresenterFactory.getInstance().getNotePresenter(
                intent.getSerializableExtra(LEAD_EXTRA) as SpLead,
                intent.getSerializableExtra(NOTE_EXTRA) as? LeadActivity)
    }

    private val binding: ActivityNoteBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Binds the first child of R.id.container. It is lazy, so that lookup happens on first
        // use, which is in onCreate after super.onCreate has run.
        ActivityNoteBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    override val innerContentViewLayoutId: Int = R.layout.activity_note
    /**
     * Every assignment, even of an unchanged value, calls invalidateOptionsMenu, which makes
     * onCreateOptionsMenu run again and read this flag.
     */
    private var saveMenuItemVisible by Delegates.observable(false) { _, _, _ ->
        invalidateOptionsMenu()
    }
    private var textWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        val watcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit, deletions included, sends the whole current text to the presenter.
            override fun afterTextChanged(s: Editable?) = presenter.onNoteTextChanged(s.toString())
        }
        binding.noteContent.addTextChangedListener(watcher)
        // Kept so that setNoteText can remove and re-add this same watcher instance.
        textWatcher = watcher
        binding.noteContent.requestFocus()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_save_menu, menu)
        // The item is hidden until the presenter calls setSaveActionVisible, because the flag
        // starts as false.
        menu.findItem(R.id.save).isVisible = saveMenuItemVisible
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.save -> {
                presenter.onSaveClicked()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun showLoading() = showLoadingDialog(R.string.loading_dialog)
    override fun hideLoading() = dismissLoadingDialog()
    override fun showError(onRetry: () -> Unit, onCancel: () -> Unit) {
        // The dialog cannot be cancelled, so the user must choose a button, and each button runs
        // the matching presenter callback.
        AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.error_saving_note)
                .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
                .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
                .show()
    }
    override fun setSaveActionVisible(visible: Boolean) {
        saveMenuItemVisible = visible
    }

    override fun setNoteText(text: String) {
        binding.noteContent.run {
            // Removing the watcher stops afterTextChanged from reporting this programmatic text as
            // an edit, for example when attachView restores the note.
            textWatcher?.let { removeTextChangedListener(it) }
            setText(text)
            textWatcher?.let { addTextChangedListener(it) }
        }
    }
}
