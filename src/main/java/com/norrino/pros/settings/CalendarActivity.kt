/*
 * Runs a calendar screen whose presenter drives it: the activity builds the presenter from an
 * optional serialized start date in its intent, then serves as that presenter's view. In that role
 * it builds the weekly pager, refreshes the date header and the daily availability fragment, and
 * scrolls to a chosen day. Taps on the day arrows, the today button, pager days and the
 * calendar-sync controls are passed to the presenter. Confirming an appointment first checks the
 * network, then shows a loading dialog and ends in a success or failure callback. The sync list
 * screen starts with request code 0, and a result of 1 from it finishes this screen with that same
 * result.
 */
package com.norrino.pros.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.library.env.EnvUtils
import com.norrino.pros.R
import com.norrino.pros.activities.ConfirmAppointmentActivityHandler
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.calendar.CalendarDailyAvailabilityListFragment
import com.norrino.pros.calendar.WeeklyCalendarViewFragment
import com.norrino.pros.calendar.factory.CalendarPresenterFactory
import com.norrino.pros.calendar.views.WeeklyCalendarPagerAdapter
import com.norrino.pros.calendar.views.calendar.CalendarPresenter
import com.norrino.pros.calendar.views.calendarsync.list.CalendarSyncListActivity
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityCalendarDayViewBinding
import com.norrino.pros.leaddetails.views.appointmentconfirmation.AppointmentConfirmedActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.oneTimeLayoutListener
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import com.norrino.views.Punchout
import java.text.ParseException
import java.util.Date
import kotlin.LazyThreadSafetyMode
import org.joda.time.LocalDate
import timber.log.Timber

class CalendarActivity : ProsBaseBottomNavPresenterActivity<CalendarView, CalendarPresenter>(), CalendarDailyAvailabilityListFragment.OnCalendarChangedListener, ConfirmAppointmentActivityHandler, WeeklyCalendarViewFragment.DaySelectedHandler, CalendarView {

    companion object {
        /**
         * Holds the date as a string made by dateUtility.formatJsonDate; createPresenter parses it
         * back with parseJsonDate.
         */
        private const val DATE_EXTRA = "DATE_EXTRA"
        /**
         * Read in onCreate with a default of false, so an intent without it hides every
         * calendar-sync view.
         */
        const val IS_CALENDAR_SYNC_AVAILABLE = "IS_CALENDAR_SYNC_AVAILABLE"

        fun createIntent(context: Context): Intent {
            return Intent(context, CalendarActivity::class.java)
        }

        fun createIntent(context: Context, isCalendarSyncAvailable: Boolean): Intent {
            return createIntent(context).apply {
                putExtra(IS_CALENDAR_SYNC_AVAILABLE, isCalendarSyncAvailable)
            }
        }

        fun createIntent(context: Context, date: Date): Intent {
            return createIntent(context).apply {
                // Converting through LocalDate and back drops the time of day, so 14:30 on a given
                // day is formatted as the start of that day.
                val localDate = org.joda.time.LocalDate(date)
                putExtra(DATE_EXTRA, ManagerFactory.Util.getInstance().dateUtility.formatJsonDate(localDate.toDate()))
            }
        }

        private const val CALENDAR_DAILY_AVAILABILITY_FRAGMENT = "CALENDAR_DAILY_AVAILABILITY_FRAGMENT"
    }

    override val innerContentViewLayoutId: Int = R.layout.activity_calendar_day_view

    override fun createPresenter(intent: Intent): CalendarPresenter {
        // Falls back to today when the extra is absent or fails to parse; only ParseException is
        // caught, so any other failure still propagates.
        val initialDate = if (intent.hasExtra(DATE_EXTRA)) {
            try {
                val dateString = intent.getStringExtra(DATE_EXTRA)
                val date = ManagerFactory.Util.getInstance().dateUtility.parseJsonDate(dateString)
                LocalDate.fromDateFields(date)
            } catch (e: ParseException) {
                Timber.w(e)
                LocalDate.now()
            }

        } else {
            LocalDate.now()
        }
        return CalendarPresenterFactory.getInstance().createCalendarPresenter(this, ContextResourceProvider(this), initialDate)
    }

    override fun createView(): CalendarView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        dismissLoadingDialog()
        binding.previousDay.setOnClickListener { presenter.onPreviousDayClicked() }
        binding.nextDay.setOnClickListener { presenter.onNextDayClicked() }
        binding.goToToday.setOnClickListener { presenter.onTodayClicked() }
        setUpCalendarSync(intent.getBooleanExtra(IS_CALENDAR_SYNC_AVAILABLE, false))
    }

    /**
     * Assigned only in updateDateViews, so it stays null until the presenter first calls that; the
     * appointment callbacks therefore use safe calls.
     */
    private var calendarDailyAvailabilityFragment: CalendarDailyAvailabilityListFragment? = null

    /**
     * Binds to the first child of R.id.container, which is the inner layout the base class
     * inflates from innerContentViewLayoutId, so it must not be read before super.onCreate has set
     * the content view; NONE mode adds no synchronization.
     */
    private val binding: ActivityCalendarDayViewBinding by lazy(mode = LazyThreadSafetyMode.NONE) { ActivityCalendarDayViewBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0)) }

    override fun onConfirmAppointmentSuccess(appointment: Appointment, lead: SpLead, isCalendarSynced: Boolean) {
        dismissLoadingDialog()
        calendarDailyAvailabilityFragment?.onAppointmentConfirmed()
        val intent = AppointmentConfirmedActivity.createIntent(this@CalendarActivity, appointment, lead, isCalendarSynced)
        startActivity(intent)
    }

    override fun onConfirmAppointmentFailed(refreshLead: Boolean, confirmedAppointmentRefreshLead: Boolean, message: String?, onPositiveButton: () -> Unit) {
        dismissLoadingDialog()
        // The retry dialog is skipped only when both flags are true and the fragment exists; the
        // appointments are reloaded instead. In every other case the dialog is shown, and its
        // positive button runs onPositiveButton.
        if (confirmedAppointmentRefreshLead && refreshLead) {
            calendarDailyAvailabilityFragment?.let {
                it.getAppointments()
                return
            }
        }
        val m = "Error confirming appointment: message $message"
        Timber.i(m)
        AlertDialog.Builder(this@CalendarActivity)
                .setTitle(R.string.error).setIcon(android.R.drawable.ic_dialog_alert).setMessage(R.string.confirm_appointment_error)
                .setPositiveButton(R.string.retry_confirm_appointment) { dialog, which ->
                    onPositiveButton()
                }.setNegativeButton(R.string.cancel, null)
                .create().show()
    }

    override fun navigateToCalendarSyncList() {
        val intent = CalendarSyncListActivity.createIntent(this@CalendarActivity)
        // Request code 0 is the one onActivityResult handles itself.
        startActivityForResult(intent, 0)
    }

    override fun syncExpandButton() {
        // Toggles the explanation: if it was GONE it becomes visible and shouldExpandButton is
        // false; if it was visible it becomes GONE and shouldExpandButton is true, and the
        // presenter restyles the button from that flag.
        binding.calendarSyncExplain.visibleIf(binding.calendarSyncExplain.visibility == View.GONE)
        val shouldExpandButton = binding.calendarSyncExplain.visibility == View.GONE
        presenter.setUpExpandButton(shouldExpandButton, resources, this@CalendarActivity, binding.calendarSyncExpand)
    }

    /**
     * Captures the view's rectangle in window coordinates; getLocationInWindow writes x at index 0
     * and y at index 1. Height comes from height but width from measuredWidth.
     */
    override fun createPunchout(view: View): Punchout {
        val imageSize = IntArray(2)
        val spot = Punchout()
        spot.height = view.height
        spot.width = view.measuredWidth
        view.getLocationInWindow(imageSize)
        spot.setxAxis(imageSize[0])
        spot.setyAxis(imageSize[1])
        return spot
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 0 never reach super. Result code 1 is passed on to this
        // activity's caller before it finishes, and any other code leaves the screen open.
        if (requestCode == 0) {
            if (resultCode == 1) {
                setResult(1)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setUpCalendarSync(isCalendarSyncAvailable: Boolean) {
        binding.calendarSyncLayout.visibleIf(isCalendarSyncAvailable)
        binding.calendarSyncPromoDivider.visibleIf(isCalendarSyncAvailable)
        if (isCalendarSyncAvailable) {
            // The coach-mark check runs from a layout listener, so the root, coach-mark and sync
            // views it receives have been laid out and have positions and sizes.
            bottomNavBinding.rootView.oneTimeLayoutListener {
                presenter.checkAndShowCalendarSyncCoachMark(
                    bottomNavBinding.rootView,
                    bottomNavBinding.coachMarkLayout,
                    ManagerFactory.getInstance().oldApplicationSharedPrefs,
                    EnvUtils.getVersionName(this),
                    binding.calendarSyncLayout
                )
            }
            binding.calendarSyncYourSchedule.setOnClickListener {
                presenter.onSyncYourScheduleClicked()
            }
            binding.calendarSyncExpand.setOnClickListener {
                presenter.onSyncExpandClicked()
            }
            // Sets the initial button state with shouldExpand false, which matches the explanation
            // still being visible.
            presenter.setUpExpandButton(false, resources, this@CalendarActivity, binding.calendarSyncExpand)
        }
    }

    override fun showDay(day: LocalDate) {
        pagerAdapter.scrollToAndSelectDate(day, binding.weeklyCalendarPager)
    }

    override fun updateDateViews(formattedDate: String, spInfo: SpInfo, currentDate: LocalDate) {
        binding.dateHeaderText.text = formattedDate
        // Looks the fragment up by tag first, so a fragment the fragment manager restored after
        // recreation is reused and given the new day. Only when none exists is a new one created
        // and committed into the container.
        calendarDailyAvailabilityFragment = supportFragmentManager.findFragmentByTag(CALENDAR_DAILY_AVAILABILITY_FRAGMENT) as CalendarDailyAvailabilityListFragment?
        calendarDailyAvailabilityFragment?.let {
            it.setDay(currentDate)
        }
                ?: run {
                    val newFragment = CalendarDailyAvailabilityListFragment.newInstance(currentDate)
                    calendarDailyAvailabilityFragment = newFragment
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.calendar_day_view_container, newFragment, CALENDAR_DAILY_AVAILABILITY_FRAGMENT)
                            .commit()
                }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun confirmAppointment(lead: SpLead, appointment: Appointment) {
        Timber.d("confirming appointment, lead: %d appt id: %d", lead.leadId, appointment.appointmentOID)
        // Without a network, the presenter is not called and no loading dialog appears; only the
        // error dialog is shown.
        if (EnvUtils.isNetworkAvailable(this)) {
            showConfirmingAppointmentDialog()
            presenter.confirmAppointment(lead, appointment)
        } else {
            showErrorDialog(0, R.string.network_not_available_try_again)
        }
    }

    private fun showConfirmingAppointmentDialog() {
        showLoadingDialog(R.string.confirming_appointment)
    }

    override fun onDaySelected(date: LocalDate) {
        presenter.onDaySelected(date)
    }

    /**
     * The daily fragment reports changes here, so the weekly pager can redraw its day contents.
     */
    override fun onCalendarChanged() {
        pagerAdapter.notifyCalendarContentChanged()
    }

    /**
     * Set only in createAdapter; showDay or onCalendarChanged called before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: WeeklyCalendarPagerAdapter

    override fun createAdapter(currentDate: LocalDate, spInfo: SpInfo) {
        // Starts the pager at midPointIndex without animation, so the user can page both backward
        // and forward from the current week.
        pagerAdapter = WeeklyCalendarPagerAdapter(supportFragmentManager, currentDate, currentDate)
        binding.weeklyCalendarPager.adapter = pagerAdapter
        binding.weeklyCalendarPager.setCurrentItem(pagerAdapter.midPointIndex, false)
    }
}
