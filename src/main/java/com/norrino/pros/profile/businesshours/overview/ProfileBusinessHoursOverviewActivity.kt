/*
 * Shows a week of business hours as one row per day plus two switches, and passes row clicks,
 * button clicks and user switch changes to the presenter, which then drives the screen through the
 * view methods. The presenter is built from the BusinessHours extra, which must be present, and
 * the optional BusinessDetails extra, both put there by createIntent. Editing one day or all hours
 * opens an editor screen for a result. An OK result carries an updated ProfileModel that goes back
 * to the presenter, and finishAndReturn hands the final profile to the caller as this screen's
 * result.
 */
package com.norrino.pros.profile.businesshours.overview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileBusinessHoursOverviewBinding
import com.norrino.pros.databinding.IncludeProfileBusinessHoursDayOfWeekBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursActivity
import com.norrino.pros.profile.businesshours.editsingleday.ProfileBusinessHoursEditSingleDayActivity
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import kotlin.LazyThreadSafetyMode

class ProfileBusinessHoursOverviewActivity :
    ProsBaseBottomNavPresenterActivity<ProfileBusinessHoursOverviewView, ProfileBusinessHoursOverviewPresenter>(),
    ProfileBusinessHoursOverviewView {

    companion object {
        /**
         * Request codes for the two editor screens. onActivityResult handles both the same way and
         * uses them only to tell these results apart from others.
         */
        private const val REQUEST_BUSINESS_HOURS = 3001
        private const val DATA = "DATA"
        private const val DETAILS = "DETAILS"
        private const val REQUEST_EDIT_SINGLE_DAY = 7482

        fun createIntent(
            context: Context,
            data: SectionData.BusinessHours,
            details: SectionData.BusinessDetails?
        ) =
            Intent(context, ProfileBusinessHoursOverviewActivity::class.java)
                .putExtra(DATA, data)
                .putExtra(DETAILS, details)

    }

    /**
     * Binds the first child of the view with id container instead of inflating a layout, so it
     * must not be read before super.onCreate has set the content. NONE mode does no locking, so
     * two threads reading it for the first time at once could each bind.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileBusinessHoursOverviewBinding.bind(
            findViewById<ViewGroup>(R.id.container).getChildAt(
                0
            )
        )
    }
    override val innerContentViewLayoutId: Int = R.layout.activity_profile_business_hours_overview
    override fun createView(): ProfileBusinessHoursOverviewActivity = this
    /**
     * The DATA extra is force-unwrapped, so an intent not built by createIntent throws here.
     * DETAILS may be null.
     */
    override fun createPresenter(intent: Intent): ProfileBusinessHoursOverviewPresenter =
        PresenterFactory.getInstance().getProfileBusinessHoursOverviewPresenter(
            intent.getParcelableExtra(DATA)!!, // Ensure data exists
            intent.getParcelableExtra(DETAILS),
            ContextResourceProvider(this)
        )

    /**
     * Links each DayOfWeek to its included row. onCreate and setDayOfWeekHours find rows here, and
     * setDayOfWeekHours does nothing for a day missing from the map.
     */
    val dayOfWeekContainersMap: Map<DayOfWeek, IncludeProfileBusinessHoursDayOfWeekBinding> by lazy {
        mapOf(
            DayOfWeek.Monday to binding.businessHoursMondayContainer,
            DayOfWeek.Tuesday to binding.businessHoursTuesdayContainer,
            DayOfWeek.Wednesday to binding.businessHoursWednesdayContainer,
            DayOfWeek.Thursday to binding.businessHoursThursdayContainer,
            DayOfWeek.Friday to binding.businessHoursFridayContainer,
            DayOfWeek.Saturday to binding.businessHoursSaturdayContainer,
            DayOfWeek.Sunday to binding.businessHoursSundayContainer
        )
    }

    /**
     * Set to false while code assigns isChecked, so that programmatic switch changes are not
     * reported to the presenter as user toggles. It starts false, so switch changes are ignored
     * until the first set*Checked call.
     */
    private var processUiEvents = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()

        // Gives every row its localized day title and makes the whole row open that day's editor
        // through the presenter.
        dayOfWeekContainersMap.forEach { (dayOfWeek, container) ->
            container.businessHoursDayOfWeekTitleTextView.text = getString(dayOfWeek.displayTextId)
            container.root.setOnClickListener {
                presenter.onEditDayOfWeekClicked(dayOfWeek)
            }
        }

        binding.businessHoursEditHoursButton.setOnClickListener {
            presenter.onEditHoursClicked()
        }

        binding.businessHoursEmptyBottomButton.setOnClickListener{
            presenter.onAddHoursClicked()
        }

        binding.displayHoursOnProfileSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (processUiEvents) {
                presenter.onDisplayHoursOnProfileSwitchCheckChanged(isChecked)
            }
        }

        binding.available247Switch.setOnCheckedChangeListener { _, isChecked ->
            if (processUiEvents) {
                presenter.onAvailable247SwitchCheckChanged(isChecked)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Both editors return the updated profile in the same format. Canceled results and other
        // request codes are not forwarded, and data!! relies on an OK result always carrying an
        // intent.
        if ((requestCode == REQUEST_EDIT_SINGLE_DAY || requestCode == REQUEST_BUSINESS_HOURS)
            && resultCode == Activity.RESULT_OK
        ) {
            presenter.onProfileUpdated(ProfileOverviewActivity.getModelFromResultIntent(data!!))
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so leaving the screen on back depends entirely on the presenter.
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
     * The dialog cannot be dismissed, so the user has to pick either the presenter's cancel
     * callback or its retry callback.
     */
    override fun showError(onCancel: () -> Unit, onRetry: () -> Unit) {

        AlertDialog
            .Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.profile_error_message)
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setCancelable(false)
            .show()

    }

    override fun finishAndReturn(updatedProfile: ProfileModel) {
        // createResultIntent writes the model in the format that getModelFromResultIntent reads in
        // onActivityResult.
        setResult(Activity.RESULT_OK, ProfileOverviewActivity.createResultIntent(updatedProfile))
        finish()
    }

    override fun setDisplayHoursOnProfileVisible(visible: Boolean) {
        binding.displayHoursOnProfileTextView.visibleIf(visible)
        binding.displayHoursOnProfileSwitch.visibleIf(visible)
    }

    override fun setDisplayHoursOnProfileChecked(checked: Boolean) {
        // Muting the listener stops the presenter's own value from being sent back to it as a user
        // change. Setting the flag to true afterwards enables real user toggles from that point
        // on.
        processUiEvents = false
        binding.displayHoursOnProfileSwitch.isChecked = checked
        processUiEvents = true
    }

    override fun setAvailable247Checked(checked: Boolean) {
        processUiEvents = false
        binding.available247Switch.isChecked = checked
        processUiEvents = true
    }

    /**
     * Rewrites the title as well as the range, so the row is complete even if onCreate's labels
     * were replaced.
     */
    override fun setDayOfWeekHours(dayOfWeek: DayOfWeek, hoursRange: String) {
        dayOfWeekContainersMap[dayOfWeek]?.let {
            it.businessHoursDayOfWeekTitleTextView.text = getString(dayOfWeek.displayTextId)
            it.businessHoursDayOfWeekRangeTextView.text = hoursRange
        }
    }

    override fun launchEditSingleDayActivity(dayOfWeek: DayOfWeek, hours: SectionData.BusinessHours) {
        startActivityForResult(
            ProfileBusinessHoursEditSingleDayActivity.createIntent(this, dayOfWeek, hours),
            REQUEST_EDIT_SINGLE_DAY
        )
    }
    override fun setDaysVisible(){
        binding.profileBusinessHoursSummaryDaysContainer.visible()
    }
    override fun setDaysGone(){
        binding.profileBusinessHoursSummaryDaysContainer.gone()
    }
    override fun launchBusinessHoursActivity(businessHours: SectionData.BusinessHours) {
        // The edit-hours event is logged before the editor is launched.
        presenter.logEditHours()
        startActivityForResult(
            ProfileBusinessHoursEditHoursActivity.createIntent(this, businessHours),
            REQUEST_BUSINESS_HOURS
        )
    }

    /**
     * No method here shows the empty-state container again once it is hidden.
     */
    override fun hideEmptyOverlay() {
        binding.businessHoursEmptyContainer.gone()
    }
}
