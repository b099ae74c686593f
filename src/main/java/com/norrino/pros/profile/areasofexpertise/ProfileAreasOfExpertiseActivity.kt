/*
 * Screen that lists a profile's areas of expertise, one row per area with an edit control, plus an
 * add button. The activity is a passive view: it reads the section data from its launch intent to
 * build the presenter, forwards clicks and back presses to it, and draws whatever the presenter
 * pushes. Adding and editing both open the entry screen for a result. When that result is OK, the
 * returned profile model goes to the presenter, and finishAndReturn later passes the updated
 * profile back to this screen's caller.
 */
package com.norrino.pros.profile.areasofexpertise

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileAreasOfExpertiseBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class ProfileAreasOfExpertiseActivity : ProsBaseBottomNavPresenterActivity<ProfileAreasOfExpertiseView, ProfileAreasOfExpertisePresenter>(), ProfileAreasOfExpertiseView {

    companion object {
        private const val DATA = "DATA"
        private const val REQUEST_ADD_UPDATE_AREA = 8632

        /**
         * Callers must launch through this intent, since createPresenter casts the DATA extra to a
         * non-null type and throws if it is missing.
         */
        fun createIntent(context: Context, data: SectionData.AreasOfExpertise): Intent {
            return Intent(context, ProfileAreasOfExpertiseActivity::class.java)
                    .putExtra(DATA, data)
        }
    }

    // The inner content layout is the first child of the base activity's container
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The first access must come after the container has a child, otherwise getChildAt(0)
        // returns null and bind fails.
        ActivityProfileAreasOfExpertiseBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_profile_areas_of_expertise

    override fun createPresenter(intent: Intent): ProfileAreasOfExpertisePresenter {
        val expertise = intent.getParcelableExtra<Parcelable>(DATA) as SectionData.AreasOfExpertise
        return PresenterFactory.getInstance().getProfileAreasOfExpertisePresenter(expertise)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
    }

    /**
     * A cancelled entry screen leaves the list untouched, and other request codes go to the base
     * class. data!! relies on RESULT_OK always arriving with a result intent, as the entry
     * screen's finishAndReturn supplies.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_ADD_UPDATE_AREA) {
            if (resultCode == RESULT_OK) {
                presenter.onProfileUpdated(ProfileOverviewActivity.getModelFromResultIntent(data!!))
            } // else nothing to do
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * super is not called, so the screen stays open until the presenter calls finishAndReturn.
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
     * Rows are rebuilt from scratch on each call, so repeated updates never duplicate them. Each
     * edit listener captures its own area string. The add button shows for 0 to 4 areas and hides
     * at 5. Its listener is set again on each call, replacing the previous one.
     */
    override fun setAreas(areas: List<String>) {
        binding.profileAreasOfExpertiseContainer.removeAllViews()
        areas.forEach { area ->
            val row = binding.profileAreasOfExpertiseContainer.inflateIntoSelf(R.layout.view_profile_area_of_expertise_item_row, false)
            row.findViewById<TextView>(R.id.profileExpertiseRowTitle).text = area
            row.findViewById<View>(R.id.profileExpertiseRowEdit).setOnClickListener { presenter.onEditAreaOfExpertiseClicked(area) }
            binding.profileAreasOfExpertiseContainer.addView(row)
        }
        binding.profileAreasOfExpertiseAddButton.visibleIf(areas.size < 5)
        binding.profileAreasOfExpertiseAddButton.setOnClickListener { presenter.onAddAreaOfExpertiseClicked() }
    }

    override fun showError() {
        AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.profile_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    /**
     * Both navigations share one request code, so onActivityResult treats an edit and an add the
     * same way.
     */
    override fun navigateToEditAreaOfExpertise(area: String, currentAreas: List<String>) {
        startActivityForResult(ProfileAreasOfExpertiseEntryActivity.createEditIntent(this, area, currentAreas), REQUEST_ADD_UPDATE_AREA)
    }

    override fun navigateToAddAreaOfExpertise(currentAreas: List<String>) {
        startActivityForResult(ProfileAreasOfExpertiseEntryActivity.createAddIntent(this, currentAreas), REQUEST_ADD_UPDATE_AREA)
    }

    /**
     * The intent comes from ProfileOverviewActivity.createResultIntent, the same format that
     * getModelFromResultIntent reads in onActivityResult.
     */
    override fun finishAndReturn(updatedProfile: ProfileModel) {
        setResult(RESULT_OK, ProfileOverviewActivity.createResultIntent(updatedProfile))
        finish()
    }

    /**
     * The activity is its own view, since it implements ProfileAreasOfExpertiseView.
     */
    override fun createView() = this
}
