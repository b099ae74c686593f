/*
 * Shows and edits one day's business hours. The launching intent carries the day and its current
 * hours, and these go to a presenter built by a factory. The switch, the tapped time rows and the
 * hour-only pickers all report to the presenter, with times sent in minutes. The presenter then
 * calls the view methods here to show labels, toggle pickers, show progress or errors, and finally
 * set an OK result holding the updated profile. Save and Up in the menu also go through the
 * presenter.
 */
package com.norrino.pros.profile.businesshours.editsingleday

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileBusinessHoursEditSingleDayBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.setToHoursOnly
import com.norrino.pros.utilities.kotlinextensions.visible
import kotlin.LazyThreadSafetyMode

class ProfileBusinessHoursEditSingleDayActivity :
    ProsBaseBottomNavPresenterActivity<ProfileBusinessHoursEditSingleDayView, ProfileBusinessHoursEditSingleDayPresenter>(),
    ProfileBusinessHoursEditSingleDayView {
    /**
     * Binds to the first child of the view with id container instead of inflating a layout, so
     * that child must already exist when the binding is first read. Here the first read is in
     * onCreate, after super.onCreate. The lazy value is unsynchronized, so it is only read from UI
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileBusinessHoursEditSingleDayBinding.bind(
            findViewById<ViewGroup>(R.id.container).getChildAt(
                0
            )
        )
    }

    override val innerContentViewLayoutId = R.layout.activity_profile_business_hours_edit_single_day

    /**
     * The two time rows and the divider are shown or hidden together by setTimesVisible and
     * setTimesGone; the pickers are toggled separately.
     */
    private val viewsToHide by lazy {
        listOf(
            binding.profileBusinessHoursEditDayOpeningTimeContainer,
            binding.profileBusinessHoursEditDayClosingTimeContainer,
            binding.divider2
        )
    }

    override fun createView() = this

    /**
     * Both extras are required and must be written by createIntent. A missing day fails the cast
     * to the non-null DayOfWeek, and missing hours fail the !! check.
     */
    override fun createPresenter(intent: Intent) = PresenterFactory.getInstance()
        .getProfileBusinessHoursEditSingleDayPresenter(
            intent.getSerializableExtra(DAY_OF_WEEK) as DayOfWeek,
            intent.getParcelableExtra(HOURS)!!,
            ContextResourceProvider(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        // This listener also fires when setIsClosedSwitchChecked changes the switch from code, so
        // the presenter is told about those changes too.
        binding.profileBusinessHoursEditDayClosedSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onClosedCheckedChanged(isChecked)
        }
        binding.profileBusinessHoursEditDayOpeningTimeContainer.setOnClickListener {
            presenter.onOpeningTimeClicked()
        }
        binding.profileBusinessHoursEditDayOpeningTimePicker.apply {
            setToHoursOnly()
            // Minutes are dropped by the hour-only picker, so the presenter gets whole hours as
            // minutes since midnight: for example, 14 becomes 840.
            setOnTimeChangedListener { _, hour, _ -> presenter.onOpeningTimeChanged(hour * 60) }
        }
        binding.profileBusinessHoursEditDayClosingTimeContainer.setOnClickListener {
            presenter.onClosingTimeClicked()
        }
        binding.profileBusinessHoursEditDayClosingTimePicker.apply {
            setToHoursOnly()
            setOnTimeChangedListener { _, hour, _ -> presenter.onClosingTimeChanged(hour * 60) }
        }
    }

    // region ProfileBusinessHoursEditSingleDayView

    override fun showUpdating() {
        showLoadingDialog(R.string.profile_updating)
    }

    override fun hideUpdating() {
        dismissLoadingDialog()
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so exactly one of
     * onCancel or onRetry runs.
     */
    override fun showUpdateError(onCancel: () -> Unit, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.profile_error_message)
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setCancelable(false)
            .show()
    }

    /**
     * Returns the updated profile in an intent built by ProfileOverviewActivity, with RESULT_OK,
     * then closes this screen.
     */
    override fun finishAndReturn(updatedProfile: ProfileModel) {
        setResult(
            Activity.RESULT_OK,
            ProfileOverviewActivity.createResultIntent(updatedProfile)
        )
        finish()
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun setTimes(open: String, close: String) {
        binding.profileBusinessHoursEditDayOpeningTimeValueTextView.text = open
        binding.profileBusinessHoursEditDayClosingTimeValueTextView.text = close
    }

    override fun setTimesVisible() {
        viewsToHide.forEach { it.visible() }
    }

    override fun setTimesGone() {
        viewsToHide.forEach { it.gone() }
    }

    override fun setIsClosedSwitchChecked(isChecked: Boolean) {
        binding.profileBusinessHoursEditDayClosedSwitch.isChecked = isChecked
    }

    /**
     * Tapping the row again hides an open picker. Otherwise the picker is set to minute / 60, so
     * 570 shows hour 9 and the leftover 30 minutes are dropped. The closing picker is hidden at
     * the same time, so at most one picker is open.
     */
    override fun toggleOpeningTime(minute: Int) {
        if (binding.profileBusinessHoursEditDayOpeningTimePicker.visibility == View.VISIBLE) {
            binding.profileBusinessHoursEditDayOpeningTimePicker.gone()
        } else {
            binding.profileBusinessHoursEditDayOpeningTimePicker.apply {
                currentHour = minute / 60
                visible()
            }
            binding.profileBusinessHoursEditDayClosingTimePicker.gone()
        }
    }

    /**
     * Works the same way as toggleOpeningTime, but hides the opening picker when the closing
     * picker opens.
     */
    override fun toggleClosingTime(minute: Int) {
        if (binding.profileBusinessHoursEditDayClosingTimePicker.visibility == View.VISIBLE) {
            binding.profileBusinessHoursEditDayClosingTimePicker.gone()
        } else {
            binding.profileBusinessHoursEditDayClosingTimePicker.apply {
                currentHour = minute / 60
                visible()
            }
            binding.profileBusinessHoursEditDayOpeningTimePicker.gone()
        }
    }

    // endregion

    // region Menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_save_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The presenter is asked first; the default back handling runs only when it returns
            // false. Both this branch and Save report the item as handled.
            android.R.id.home -> if (!presenter.handleBackPressed()) super.onBackPressed()
            R.id.save -> presenter.onSaveClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // endregion

    override fun showUnsavedChangesConfirm(onSaveChanges: () -> Unit, onDiscardChanges: () -> Unit) {
        // As with the error dialog, it cannot be cancelled, so the user must choose between saving
        // and discarding.
        AlertDialog.Builder(this)
            .setTitle(R.string.profile_description_save_changes_dialog_title)
            .setMessage(R.string.you_made_changes_profile)
            .setNegativeButton(R.string.discard) { _, _ -> onDiscardChanges() }
            .setPositiveButton(R.string.save) { _, _ -> onSaveChanges() }
            .setCancelable(false)
            .create()
            .show()
    }

    companion object {

        private const val DAY_OF_WEEK = "DAY_OF_WEEK"
        private const val HOURS = "HOURS"

        /**
         * Writes the two extras that createPresenter reads. The day goes in as a Serializable and
         * the hours as a Parcelable, matching the getters used there.
         */
        fun createIntent(
            context: Context,
            dayOfWeek: DayOfWeek,
            hours: SectionData.BusinessHours
        ): Intent =
            Intent(context, ProfileBusinessHoursEditSingleDayActivity::class.java)
                .putExtra(DAY_OF_WEEK, dayOfWeek)
                .putExtra(HOURS, hours)
    }
}
