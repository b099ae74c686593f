/*
 * Screen for adding a new area of expertise or editing an existing one, with save in the options
 * menu and a delete button. The launch intent sets the mode: createEditIntent includes the area to
 * edit, createAddIntent leaves it out, and both pass the full current list. These values, plus a
 * resource provider, build the presenter. The activity forwards text changes, save, delete and
 * back to the presenter and shows the dialogs it asks for, wiring the presenter's callbacks to the
 * dialog buttons. It ends with RESULT_OK and the updated profile, or with RESULT_CANCELED when
 * changes are discarded.
 */
package com.norrino.pros.profile.areasofexpertise

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileAreasOfExpertiseEntryBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.StubTextWatcher
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.asArrayList
import com.norrino.pros.utilities.kotlinextensions.gone
import android.view.ViewGroup

class ProfileAreasOfExpertiseEntryActivity : ProsBaseBottomNavPresenterActivity<ProfileAreasOfExpertiseEntryView, ProfileAreasOfExpertiseEntryPresenter>(), ProfileAreasOfExpertiseEntryView {

    companion object {
        private const val AREA_TO_EDIT = "AREA_TO_EDIT"
        private const val ALL_AREAS = "ALL_AREAS"

        /**
         * Add mode sends no AREA_TO_EDIT extra, so createPresenter receives null for areaToEdit.
         */
        fun createAddIntent(context: Context, allAreas: List<String>): Intent {
            return Intent(context, ProfileAreasOfExpertiseEntryActivity::class.java)
                    .putStringArrayListExtra(ALL_AREAS, allAreas.asArrayList())
        }

        fun createEditIntent(context: Context, areaToEdit: String, allAreas: List<String>): Intent {
            return Intent(context, ProfileAreasOfExpertiseEntryActivity::class.java)
                    .putExtra(AREA_TO_EDIT, areaToEdit)
                    .putStringArrayListExtra(ALL_AREAS, allAreas.asArrayList())
        }
    }

    // The inner content layout is the first child of the base activity's container
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileAreasOfExpertiseEntryBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_profile_areas_of_expertise_entry

    override fun createPresenter(intent: Intent): ProfileAreasOfExpertiseEntryPresenter {
        // areaToEdit is null in add mode. A missing list becomes an empty list rather than null.
        val areaToEdit = intent.getStringExtra(AREA_TO_EDIT)
        val allAreas = intent.getStringArrayListExtra(ALL_AREAS) ?: emptyList()
        return PresenterFactory.getInstance().getProfileAreasOfExpertiseEntryPresenter(areaToEdit, allAreas, ContextResourceProvider(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        // Every text change reaches the presenter, including the one caused by setText in setArea,
        // so the presenter also sees the initial value.
        binding.profileExpertiseDeleteButton.setOnClickListener { presenter.deleteArea() }
        binding.profileExpertiseInput.addTextChangedListener(object : StubTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.onTextChanged(s.toString())
            }
        })
    }

    /**
     * Adds the save item. The return value from super decides whether the menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_save_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The up arrow from showUpButton goes through onBackPressed, so it gets the same
            // presenter handling as the back key.
            item.itemId == android.R.id.home -> {
                onBackPressed()
                return true
            }
            item.itemId == R.id.save -> {
                presenter.onSaveClicked()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * super is not called. The screen closes only through finishAndReturn or
     * discardChangesAndReturn.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showUpdating() {
        showLoadingDialog(R.string.profile_updating)
    }

    override fun hideUpdating() {
        dismissLoadingDialog()
    }

    /**
     * A null area leaves the field empty. The delete button is hidden for a null or empty area, as
     * in add mode, and nothing here shows it again.
     */
    override fun setArea(area: String?) {
        binding.profileExpertiseInput.setText(area)
        if (area.isNullOrEmpty()) {
            binding.profileExpertiseDeleteButton.gone()
        }
    }

    override fun showError() {
        AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.profile_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    override fun finishAndReturn(updatedProfile: ProfileModel) {
        setResult(RESULT_OK, ProfileOverviewActivity.createResultIntent(updatedProfile))
        finish()
    }

    /**
     * The list screen's onActivityResult ignores RESULT_CANCELED, so its areas stay as they were.
     */
    override fun discardChangesAndReturn() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * The dialog cannot be cancelled, so the user must choose, and each button runs the matching
     * callback from the presenter.
     */
    override fun showSaveChangesDialog(onDiscard: () -> Unit, onSave: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle(R.string.save_changes)
                .setMessage(R.string.you_made_changes_profile)
                .setCancelable(false)
                .setNegativeButton(R.string.discard) { _, _ -> onDiscard() }
                .setPositiveButton(R.string.save) { _, _ -> onSave() }
                .show()
    }

    /**
     * Like the save dialog, it cannot be dismissed without choosing keep or delete.
     */
    override fun showDeleteDialog(onKeep: () -> Unit, onDelete: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle(R.string.delete_item)
                .setMessage(R.string.profile_areas_of_expertise_entry_delete_item)
                .setCancelable(false)
                .setNegativeButton(R.string.keep) { _, _ -> onKeep() }
                .setPositiveButton(R.string.delete) { _, _ -> onDelete() }
                .show()
    }

    /**
     * This feeds back into onSaveClicked, so a save requested by the presenter takes the same path
     * as the menu item.
     */
    override fun saveArea() {
        presenter.onSaveClicked()
    }

    /**
     * Dismiss only closes the dialog and keeps the typed text for correction.
     */
    override fun showTooLongError() {
        AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.profile_areas_of_expertise_entry_too_long)
                .setCancelable(false)
                .setPositiveButton(R.string.dismiss) { _, _ -> }
                .show()
    }

    /**
     * Same behaviour as the too-long error, with its own message.
     */
    override fun showTooShortError() {
        AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.profile_areas_of_expertise_entry_too_short)
                .setCancelable(false)
                .setPositiveButton(R.string.dismiss) { _, _ -> }
                .show()
    }

    /**
     * The activity is its own view, since it implements ProfileAreasOfExpertiseEntryView.
     */
    override fun createView() = this
}
