/*
 * Runs a multi-step wizard for editing business hours inside a ViewPager whose page list changes
 * as the user's answers branch. The presenter is built from the BusinessHours parcelable supplied
 * through createIntent, and it drives the screen through the view interface. Each navigateTo
 * method replaces the adapter's whole page list with the path taken so far plus the next pages,
 * then moves the pager one step. Back presses go to the current page first and then to the
 * presenter. A successful save ends with finishAndReturn, which hands the updated profile back to
 * the caller.
 */
package com.norrino.pros.profile.businesshours.edithours

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityProfileBusinessHoursEditHoursBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.businesshours.edithours.pages.Available247ConfirmationPage
import com.norrino.pros.profile.businesshours.edithours.pages.ChooseAvailable247Page
import com.norrino.pros.profile.businesshours.edithours.pages.ChooseDaysOpenPage
import com.norrino.pros.profile.businesshours.edithours.pages.ChooseSameHoursEachDayPage
import com.norrino.pros.profile.businesshours.edithours.pages.EditAllDaysHoursPage
import com.norrino.pros.profile.businesshours.edithours.pages.EditHoursPage
import com.norrino.pros.profile.businesshours.edithours.pages.EditSingleDayHoursPage
import com.norrino.pros.profile.businesshours.edithours.pages.ListOfDaysToEditPage
import com.norrino.pros.profile.businesshours.edithours.pages.YoureAllSetPage
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.di.ContextResourceProvider

class ProfileBusinessHoursEditHoursActivity : ProsBasePresenterActivity<ProfileBusinessHoursEditHoursView, ProfileBusinessHoursEditHoursPresenter>(), ProfileBusinessHoursEditHoursView {

    private lateinit var viewPagerAdapter: ProfileBusinessHoursEditHoursPagerAdapter
    /**
     * Binds to the first child of the content frame, so it must not be read until the content view
     * is set; onCreate only touches it after super.onCreate. NONE skips locking because the
     * binding is only read on the main thread here.
     */
    private val binding: ActivityProfileBusinessHoursEditHoursBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityProfileBusinessHoursEditHoursBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)) }

    override fun createView(): ProfileBusinessHoursEditHoursActivity = this

    override fun getContentViewLayoutId() = R.layout.activity_profile_business_hours_edit_hours

    override fun createPresenter(intent: Intent): ProfileBusinessHoursEditHoursPresenter
            = PresenterFactory.getInstance().getProfileBusinessHoursEditHoursPresenter(intent.getParcelableExtra(BUSINESS_HOURS)!!, ContextResourceProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById(R.id.main_toolbar))
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The wizard starts with only the 24/7 choice page; the navigate methods append later
        // pages as the user answers.
        viewPagerAdapter = ProfileBusinessHoursEditHoursPagerAdapter(pages = mutableListOf<EditHoursPage>(ChooseAvailable247Page(presenter)))
        binding.profileBusinessHoursEditHoursViewPager.adapter = viewPagerAdapter
    }

    override fun showUpdating() {
        showLoadingDialog(R.string.profile_updating)
    }

    override fun hideUpdating() {
        dismissLoadingDialog()
    }

    override fun showError(onCancel: () -> Unit, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.profile_error_message)
                .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
                .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
                .setCancelable(false)
                .show()
    }

    override fun finishAndReturn(updatedProfile: ProfileModel) {
        setResult(Activity.RESULT_OK, ProfileOverviewActivity.createResultIntent(updatedProfile))
        finish()
    }

    override fun navigateToAvailable247ConfirmationPage() {
        // The list becomes the 24/7 choice page plus the confirmation page, and advancing moves
        // the pager from index 0 to 1.
        viewPagerAdapter.updatePages(newPages = listOf(ChooseAvailable247Page(presenter), Available247ConfirmationPage(presenter)))
        advanceOnePage()
    }

    override fun navigateToChooseDaysOpenPage() {
        // Three pages are added at once: advancing lands on ChooseDaysOpenPage at index 1, and
        // ChooseSameHoursEachDayPage waits at index 2.
        viewPagerAdapter.updatePages(newPages = listOf(ChooseAvailable247Page(presenter), ChooseDaysOpenPage(presenter), ChooseSameHoursEachDayPage(presenter)))
        advanceOnePage()
    }

    /**
     * This does not rebuild the list; it relies on ChooseSameHoursEachDayPage already being at
     * index 2, as set by navigateToChooseDaysOpenPage.
     */
    override fun navigateToChooseSameHoursEachDayPage() {
        advanceOnePage()
    }

    override fun navigateToSameHoursEachDayPage(businessHours: SectionData.BusinessHours) {
        viewPagerAdapter.updatePages(newPages = listOf(ChooseAvailable247Page(presenter),
                ChooseDaysOpenPage(presenter),
                ChooseSameHoursEachDayPage(presenter),
                EditAllDaysHoursPage(presenter),
                YoureAllSetPage(presenter)))
        // This moves from index 2 to EditAllDaysHoursPage at index 3, with YoureAllSetPage
        // following at index 4.
        advanceOnePage()
    }

    override fun navigateToDifferentHoursEachDayPage() {
        viewPagerAdapter.updatePages(listOf(ChooseAvailable247Page(presenter),
                ChooseDaysOpenPage(presenter),
                ChooseSameHoursEachDayPage(presenter),
                ListOfDaysToEditPage(presenter),
                YoureAllSetPage(presenter)))
        // This shares the same prefix as the same-hours path, but index 3 is the list of days to
        // edit instead of the all-days editor.
        advanceOnePage()
    }

    override fun navigateBackToDifferentHoursEachDayPage() {
        viewPagerAdapter.updatePages(listOf(ChooseAvailable247Page(presenter),
                ChooseDaysOpenPage(presenter),
                ChooseSameHoursEachDayPage(presenter),
                ListOfDaysToEditPage(presenter),
                YoureAllSetPage(presenter)))
        // The single-day editor at index 4 is replaced by YoureAllSetPage, and then the pager
        // steps from 4 back to the day list at 3.
        goBackOnePage()
    }

    override fun navigateToEditSingleDayPage(dayOfWeek: DayOfWeek, hoursForDay: SectionData.BusinessHours.Hours, eventLogger: EventLogger) {
        viewPagerAdapter.updatePages(listOf(ChooseAvailable247Page(presenter),
                ChooseDaysOpenPage(presenter),
                ChooseSameHoursEachDayPage(presenter),
                ListOfDaysToEditPage(presenter),
                EditSingleDayHoursPage(dayOfWeek, hoursForDay, presenter, eventLogger)))
        // Index 4 becomes the editor for the chosen day, so advancing from the day list at index 3
        // opens it.
        advanceOnePage()
    }

    override fun onBackPressed() {
        // The visible page gets the first chance to consume back; the presenter is asked only when
        // the page returns false.
        if (!viewPagerAdapter.getPage(binding.profileBusinessHoursEditHoursViewPager.currentItem).handleBackPressed()) {
            presenter.onBackPressed()
        }
    }

    override fun navigateBack() {
        // On the first page this finishes the activity. Otherwise it steps back, and
        // notifyDataSetChanged makes the adapter's POSITION_NONE rebuild and rebind every live
        // page.
        if (binding.profileBusinessHoursEditHoursViewPager.currentItem > 0) {
            binding.profileBusinessHoursEditHoursViewPager.currentItem -= 1
            viewPagerAdapter.notifyDataSetChanged()
        } else {
            finish()
        }
    }

    override fun advanceOnePage() {
        // ViewPager clamps the index to count - 1, so on the last page this has no effect.
        binding.profileBusinessHoursEditHoursViewPager.currentItem += 1
    }

    private fun goBackOnePage() {
        // This is used only after a list rebuild that keeps the previous page at the index below
        // the current one.
        binding.profileBusinessHoursEditHoursViewPager.currentItem -= 1
    }

    /**
     * The dialog cannot be cancelled, so the user must pick save or discard, and the presenter's
     * callback decides what follows.
     */
    override fun showUnsavedChangesConfirm(onSaveChanges: () ->Unit, onDiscardChanges: () ->Unit) {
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
        private const val BUSINESS_HOURS = "BUSINESS_HOURS"
        /**
         * This is the only shown way to attach the BUSINESS_HOURS extra that createPresenter
         * requires.
         */
        fun createIntent(context: Context, businessHours: SectionData.BusinessHours): Intent
                = Intent(context, ProfileBusinessHoursEditHoursActivity::class.java).putExtra(BUSINESS_HOURS, businessHours)
    }
}
