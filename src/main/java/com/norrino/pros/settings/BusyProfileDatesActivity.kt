/*
 * Lets the user choose a start and an end date for a busy profile and send them to the server.
 * Tapping either date field opens a DatePickerDialog whose listener replaces the matching
 * Calendar, shows the short date, and re-checks that the end falls after the start, which shows or
 * hides the save menu item and the end-date error. Saving runs a 90-day limit check and a network
 * check, then calls spInfoManager.setBusyProfile off the main thread and finishes with RESULT_OK
 * on success. The date listeners write to saveButton, which is only assigned in
 * onCreateOptionsMenu.
 */
package com.norrino.pros.settings

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView

import com.norrino.library.env.EnvUtils
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter
import com.norrino.pros.databinding.ActivityBusyProfileDatesBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.DefaultDateUtility
import com.norrino.pros.utilities.Utility

import java.util.Calendar

import kotlin.LazyThreadSafetyMode

import org.joda.time.DateTime

class BusyProfileDatesActivity : BaseBottomBarNavigationActivity<BottomNavigationViewPresenter>() {
    private val binding: ActivityBusyProfileDatesBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Binds to the first child of the container view on first use, so it must not be read
        // before that child has been inflated.
        ActivityBusyProfileDatesBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }
    // both the start date and the end date start out as today
    private var startDateCalendar: Calendar = Utility.initializeCalendarForToday()
    private var endDateCalendar: Calendar = Utility.initializeCalendarForToday()

    /**
     * Starts from the helper's "today" Calendar and overwrites only year, month and day, so the
     * chosen date keeps the helper's time of day.
     */
    private val startDateSetListener = DatePickerDialog.OnDateSetListener { view,
                                                                            year, monthOfYear, dayOfMonth ->

        startDateCalendar = Utility.initializeCalendarForToday().apply {
            set(year, monthOfYear, dayOfMonth)
        }

        binding.fromDateTv.setText(
                ManagerFactory.Util.getInstance().dateUtility.formatReallyShortDate(startDateCalendar.time))
        // Re-validates after every start change too, since moving the start past the end must hide
        // save again.
        checkDatesForErrors()
    }

    /**
     * Same as the start listener; the end date is not bounded here, only flagged later by
     * checkEndDateForErrors.
     */
    private val endDateSetListener = DatePickerDialog.OnDateSetListener { view,
                                                                          year, monthOfYear, dayOfMonth ->

        endDateCalendar = initializeCalendarForToday().apply {
            set(year, monthOfYear, dayOfMonth)
        }

        binding.toDateTv.setText(ManagerFactory.Util.getInstance().dateUtility.formatReallyShortDate(endDateCalendar.time))
        checkDatesForErrors()
    }

    private lateinit var saveButton: MenuItem

    override fun getMenuItemId(): Int = R.id.action_place_holder

    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): BottomNavigationViewPresenter {
        return createDefaultBottomNavigationViewPresenter(view)
    }

    override fun getContainerView(): Int {
        return R.layout.activity_busy_profile_dates
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ManagerFactory.Util.getInstance().eventLogger.onPageView("Busy Profile Dates")

        showUpButton()
        addListeners()
        setBusyProfileSubtext()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.busy_profile_dates_menu, menu)
        saveButton = menu.findItem(R.id.save_button)
        // Save stays hidden until a date pick passes the end-after-start check, because both dates
        // start out equal.
        saveButton.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    private fun addListeners() {
        binding.fromDateTv.setOnClickListener {
            var startDate = startDateCalendar
            val minDate = initializeMinDateForTodayMidnight()
            val minSetDate = minDate.time.time
            // If the stored start is at or before the earliest allowed moment, the dialog opens on
            // minDate plus one second instead, so its initial day is never earlier than the
            // allowed minimum.
            if (startDate.before(minDate) || startDate == minDate) {
                startDate = (minDate.clone() as Calendar).apply {
                    add(Calendar.SECOND, 1)
                }
            }
            val dialog = DatePickerDialog(this,
                    startDateSetListener,
                    startDate.get(Calendar.YEAR),
                    startDate.get(Calendar.MONTH),
                    startDate.get(Calendar.DAY_OF_MONTH))
            // Blocks picking any day before the minimum in the dialog itself.
            dialog.datePicker.minDate = minSetDate
            dialog.show()
        }

        // No minDate is set here; an end before the start is caught only by the error check after
        // the pick.
        binding.toDateTv.setOnClickListener {
            DatePickerDialog(this,
                    endDateSetListener,
                    endDateCalendar.get(Calendar.YEAR),
                    endDateCalendar.get(Calendar.MONTH),
                    endDateCalendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    private fun setBusyProfileSubtext() {
        val dst = DefaultDateUtility(this).isDST
        val subText = findViewById<TextView>(R.id.busy_profile_subtext)
        // The string gets "MDT" when the utility reports daylight saving time and "MST" otherwise.
        subText.text = resources.getString(R.string.busy_profile_subtext, if (dst) "MDT" else "MST")
    }

    private fun initializeCalendarForToday(): Calendar {
        return Utility.initializeCalendarForToday()
    }

    private fun initializeMinDateForTodayMidnight(): Calendar {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Uses midnight when it is strictly earlier than the helper's "today"; if the helper
        // itself returns midnight, the two are equal and the helper's value is returned.
        return if (calendar.before(initializeCalendarForToday())) {
            calendar
        } else {
            initializeCalendarForToday()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            R.id.save_button -> {
                submitBusyProfile()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun submitBusyProfile() {

        // A true result means the end is more than 90 days past the start; the save tap then does
        // nothing. Example: start Mar 1, end Jun 1 gives a maximum of May 30, so the save is
        // dropped.
        if (checkDateInterval()) {
            return
        }

        // With no network the tap is also ignored without any message.
        if (EnvUtils.isNetworkAvailable(this)) {
            ManagerFactory.Util.getInstance().eventLogger.event("Lead Flow Settings: Start Busy Profile")
            setBusyProfile()
        }
    }

    private fun setBusyProfile() {
        // The subscription is kept in disposables; the loading dialog shows on subscribe and
        // doOnTerminate hides it after either success or error.
        disposables.add(ManagerFactory.Util.getInstance().spInfoManager.setBusyProfile(
                DateTime(startDateCalendar), DateTime(endDateCalendar))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { showLoadingDialog(R.string.busy_profile_save_progress_dialog) }
                .doOnTerminate { dismissLoadingDialog() }

                .subscribe({
                    // RESULT_OK tells the caller that the busy profile was stored.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    // On failure the activity stays open, so the user can retry with the same
                    // dates.
                    showErrorDialog(R.string.busy_profile_submit_error_title, R.string.busy_profile_submit_error_message)
                }))
    }

    private fun checkDateInterval(): Boolean {
        val maxEndDate = (startDateCalendar.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, 90)
        }
        // Uses a strict after, so an end exactly 90 days past the start is still accepted.
        return endDateCalendar.after(maxEndDate)
    }

    private fun checkDatesForErrors() {
        checkEndDateForErrors()
    }

    private fun checkEndDateForErrors() {
        // Strict comparison: an end equal to the start, including the same day with the same time
        // of day, counts as an error and hides save.
        val endAfterStart = endDateCalendar.after(startDateCalendar)
        if (endAfterStart) {
            removeErrorOnEndDate()
            saveButton.isVisible = true
        } else {
            setErrorOnEndDate()
            saveButton.isVisible = false
        }
    }

    private fun setErrorOnEndDate() {
        binding.endDateLayout.error = "The end date you selected occurs before the start date"
    }

    private fun removeErrorOnEndDate() {
        binding.endDateLayout.error = null
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
                Intent(context, BusyProfileDatesActivity::class.java)
    }
}
