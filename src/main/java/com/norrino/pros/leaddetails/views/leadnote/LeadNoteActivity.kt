/*
 * Screen for writing a new note on a lead or editing an existing one, hosted in the bottom-bar
 * navigation activity. The lead, and for edits the note, arrive as serializable intent extras
 * built by the companion factories. onCreate reads them, prefills the text field and wires a text
 * watcher. The save menu item is visible only while the trimmed text is non-empty. Tapping it
 * copies the text into the note and hands it to the presenter, which calls back with progress,
 * error or noteSaved, the last of which returns RESULT_OK and finishes. Lifecycle callbacks are
 * forwarded to the presenter.
 */
package com.norrino.pros.leaddetails.views.leadnote

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityAddEditNoteBinding
import com.norrino.pros.leaddetails.views.factory.LeadDetailsViewPresenterFactory
import com.norrino.pros.utilities.di.ContextResourceProvider

class LeadNoteActivity : BaseBottomBarNavigationActivity<BottomNavigationViewPresenter>(), LeadNoteView {

    companion object {
        const val LEAD_EXTRA = "LEAD_EXTRA"
        const val LEAD_NOTE_EXTRA = "LEAD_NOTE_EXTRA"
        /**
         * Activity type given to notes created here; saveNote pairs it with the "Note: Custom"
         * subject.
         */
        const val NOTE_TYPE_CUSTOM = 6

        /**
         * Intent for a new note; because LEAD_NOTE_EXTRA is absent, onCreate leaves
         * editingExistingNote false.
         */
        @JvmStatic
        fun createIntent(context: Context, lead: SpLead): Intent {
            return Intent(context, LeadNoteActivity::class.java).apply {
                putExtra(LEAD_EXTRA, lead)
            }
        }

        /**
         * Intent for editing; the presence of LEAD_NOTE_EXTRA switches onCreate into edit mode.
         */
        @JvmStatic
        fun createIntentWithNote(context: Context, lead: SpLead, note: LeadActivity): Intent {
            return Intent(context, LeadNoteActivity::class.java).apply {
                putExtra(LEAD_EXTRA, lead)
                putExtra(LEAD_NOTE_EXTRA, note)
            }
        }
    }

    override fun getContainerView(): Int = R.layout.activity_add_edit_note
    override fun getMenuItemId(): Int = R.id.action_leads

    private lateinit var viewPresenter: LeadNoteViewPresenter
    private lateinit var spLead: SpLead
    /**
     * Binds the first child of R.id.container rather than the activity root, and the lazy delegate
     * defers the lookup to its first use in onCreate, after super.onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddEditNoteBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }
    /**
     * Starts blank for a new note and is replaced by the extra when editing.
     */
    private var leadNote = LeadActivity()
    private var editingExistingNote = false
    /**
     * Null until onPrepareOptionsMenu runs, so updateSaveActionEnabled does nothing before the
     * menu exists.
     */
    private var saveMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewPresenter = LeadDetailsViewPresenterFactory.Holder.getInstance()
                .createLeadNoteViewPresenter(this, ContextResourceProvider(this))

        if (intent.hasExtra(LEAD_NOTE_EXTRA)) {
            leadNote = intent.getSerializableExtra(LEAD_NOTE_EXTRA) as LeadActivity
            binding.noteBodyEt.setText(leadNote.message)
            editingExistingNote = true
        }

        // Both factories set this extra; the cast throws if it is absent.
        spLead = intent.getSerializableExtra(LEAD_EXTRA) as SpLead

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Opens the keyboard on the note field.
        imm.showSoftInput(binding.noteBodyEt, InputMethodManager.SHOW_FORCED)

        binding.noteBodyEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each edit re-evaluates whether the save item is shown.
                updateSaveActionEnabled()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): BottomNavigationViewPresenter {
        return createDefaultBottomNavigationViewPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // The presenter's onViewCreated is tied to resume, so it runs on every return to the
        // screen, not once.
        viewPresenter.onViewCreated()
    }

    override fun onPause() {
        viewPresenter.onViewPaused()
        super.onPause()
    }

    override fun onDestroy() {
        // Runs before super so the presenter disposes its subscriptions and drops its view
        // reference first.
        viewPresenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.note_save_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Caches the item so the text watcher can toggle it, then sets its starting visibility,
        // hidden for a blank new note.
        saveMenuItem = menu.findItem(R.id.save_note)
        updateSaveActionEnabled()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save_note) {
            saveNote()
            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveNote() {
        // The stored text is trimmed, and because the item shows only for non-blank text, a save
        // never sends an empty message.
        leadNote.message = binding.noteBodyEt.text.toString().trim()
        // Only new notes get a type and subject; edits keep the ones that came with the extra.
        if (!editingExistingNote) {
            leadNote.activityType = NOTE_TYPE_CUSTOM // custom
            leadNote.subject = "Note: Custom"
        }
        // newNote is the inverse of edit mode.
        viewPresenter.userClickedSave(leadNote, spLead, !editingExistingNote)
    }

    override fun showSavingNoteProgressDialog() {
        showNewProgressDialog(R.string.saving_note)
    }

    override fun showSavingNotErrorDialog(title: String, message: String) {
        // Removes the saving progress dialog before the error alert appears.
        dismissNewProgressDialog()

        val alert = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
        alert.show()
    }

    override fun noteSaved() {
        dismissNewProgressDialog()
        // RESULT_OK tells the caller that a note was saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The SAVE action should only be shown when there is valid, non-empty input, so we show/hide the button
     * accordingly.
     */
    fun updateSaveActionEnabled() {
        saveMenuItem?.apply {
            val text = binding.noteBodyEt.text.toString()
            // trim { it <= ' ' } strips spaces and control characters, so input such as "  \n"
            // counts as empty and hides the item.
            isVisible = !StringUtils.isEmpty(text.trim { it <= ' ' })
        }
    }
}
