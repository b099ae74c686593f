/*
 * Shows and edits one day of the pro's availability. getAppointments fetches the day from the
 * server, rereads the stored events and pairs them with that weekday's working hours; showDay then
 * builds a fresh adapter. Each block or unblock runs as a Completable through change. On success
 * it reloads the day and notifies the host; on failure it only reloads. The day is kept in the
 * arguments so a recreated fragment reopens it.
 */
package com.norrino.pros.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.activities.ChangeAvailabilityHandler
import com.norrino.pros.activities.ConfirmAppointmentActivityHandler
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.CalendarBlock
import com.norrino.pros.databinding.CalendarDayAvailabilityListViewBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.persistence.entity.WorkingHours
import com.norrino.pros.utilities.ProDateTimeUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.LocalDate
import timber.log.Timber
import java.util.Date

/**
 * One day of the availability calendar: hourly rows from the pro's working hours with the day's
 * appointments and blocks merged in. Rows block or unblock an hour, the button the whole day; each
 * change goes to the server and then tells the host activity (an [OnCalendarChangedListener]).
 */
class CalendarDailyAvailabilityListFragment : Fragment(), ChangeAvailabilityHandler {

    interface OnCalendarChangedListener {
        fun onCalendarChanged()
    }

    /**
     * Null between onDestroyView and the next onCreateView; the async callbacks check it before
     * touching any view.
     */
    private var binding: CalendarDayAvailabilityListViewBinding? = null
    private var adapter: CalendarDailyAvailabilityListAdapter? = null
    private val disposables = CompositeDisposable()
    /**
     * Setting a new load disposes the previous one, so only the latest request reaches showDay.
     */
    private val appointmentsDisposable = SerialDisposable()
    private lateinit var day: LocalDate

    private val calendarManager: CalendarManager
        get() = CalendarManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARG_DATE holds the output of LocalDate.toString, an ISO date that parse reads back.
        day = LocalDate.parse(requireArguments().getString(ARG_DATE))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CalendarDayAvailabilityListViewBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.calendarDayRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeContainer.setOnRefreshListener { getAppointments() }
        binding.availabilityErrorRefresh.setOnClickListener { getAppointments() }
        binding.blockEntireDay.setOnClickListener { onBlockEntireDayClicked() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppointments()
    }

    override fun onDestroyView() {
        disposables.clear()
        // Disposes a load still in flight so its result can't reach a destroyed view.
        appointmentsDisposable.set(null)
        adapter = null
        binding = null
        super.onDestroyView()
    }

    fun setDay(date: LocalDate) {
        day = date
        // Written to the arguments too, so recreation restores the new day; with no view yet, the
        // load waits for onViewCreated.
        arguments?.putString(ARG_DATE, date.toString())
        if (binding != null) getAppointments()
    }

    /**
     * Fetches the day's events from the server (CalendarManager stores them), then shows the
     * stored events with the working hours of that weekday. A failure shows the refresh button.
     */
    fun getAppointments() {
        // Runs from midnight of the day in the device's default zone up to the next midnight, a
        // one-day window.
        val start = day.toDateTimeAtStartOfDay()
        val end = start.plusDays(1)
        val spInfoManager = ManagerFactory.Util.getInstance().spInfoManager
        // flatMap drops the server fetch's result and only waits for it before reading the stored
        // events. zipWith pairs those events with the working hours, and doFinally stops the
        // refresh spinner whether the chain succeeds, fails or is disposed.
        appointmentsDisposable.set(
            calendarManager.getAppointments(start, end)
                .flatMap { calendarManager.loadEventsWithLeads(start, end) }
                .zipWith(spInfoManager.loadWorkingHours(ProDateTimeUtils.DayOfWeek.valueOf(day.dayOfWeek))) { events, workingHours ->
                    events to workingHours
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding?.swipeContainer?.isRefreshing = false }
                .subscribe({ (events, workingHours) -> showDay(events, workingHours) }, {
                    Timber.e(it)
                    // Stays visible until a later load reaches showDay, which hides it.
                    binding?.availabilityErrorRefresh?.visibility = View.VISIBLE
                })
        )
    }

    /**
     * A confirmed appointment is handled like any other change: the day reloads and the host is
     * told.
     */
    fun onAppointmentConfirmed() {
        onCalendarChanged()
    }

    private fun showDay(events: List<CalendarBlock>, workingHours: List<WorkingHours>) {
        val binding = binding ?: return
        binding.availabilityErrorRefresh.visibility = View.GONE
        // An empty working-hours list shows the no-working-hours message, and the adapter is still
        // set.
        binding.noWorkingHours.visibility = if (workingHours.isEmpty()) View.VISIBLE else View.GONE
        val spInfo = ManagerFactory.Util.getInstance().spInfoManager.requireSpInfo()
        // The day's start here uses the pro's time zone. The events are copied into a mutable list
        // for the adapter, and the confirm handler is null if the host doesn't implement it.
        val adapter = CalendarDailyAvailabilityListAdapter(
            day.toDateTimeAtStartOfDay(spInfo.timeZone),
            spInfo,
            workingHours,
            events.toMutableList(),
            activity as? ConfirmAppointmentActivityHandler,
            this
        )
        this.adapter = adapter
        binding.calendarDayRecyclerView.adapter = adapter
        // Hidden when no hour can be blocked or unblocked. The label uses the same test as
        // onBlockEntireDayClicked, so "block" shows while any hour is still blockable.
        binding.blockEntireDay.visibility =
            if (adapter.hasBlockableBlocks() || adapter.hasUnblockableBlocks()) View.VISIBLE else View.GONE
        binding.blockEntireDay.setText(if (adapter.hasBlockableBlocks()) R.string.block_entire_day else R.string.unblock_entire_day)
    }

    /**
     * Blocks the whole day while any hour is still open, otherwise unblocks it.
     */
    private fun onBlockEntireDayClicked() {
        val adapter = adapter ?: return
        change(if (adapter.hasBlockableBlocks()) calendarManager.blockEntireDay(day) else calendarManager.unblockEntireDay(day))
    }

    override fun markTimeUnavailable(date: Date) {
        val start = DateTime(date)
        // Blocks exactly one hour from the tapped time, e.g. a row at 14:00 blocks 14:00 to 15:00;
        // ignoreElement drops the result so only completion counts.
        change(calendarManager.blockTimeForDate(start, start.plusHours(1)).ignoreElement())
    }

    override fun markTimeAvailable(appointment: Appointment) {
        change(calendarManager.unblockTimeForDate(appointment))
    }

    private fun change(completable: Completable) {
        disposables.add(
            completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCalendarChanged() }, {
                    Timber.e(it)
                    // A failed change reloads the day so the rows show the server's state again;
                    // the host isn't notified.
                    getAppointments()
                })
        )
    }

    private fun onCalendarChanged() {
        // Reloads this day first, then tells the host, if it implements OnCalendarChangedListener.
        getAppointments()
        (activity as? OnCalendarChangedListener)?.onCalendarChanged()
    }

    companion object {
        private const val ARG_DATE = "DATE"

        fun newInstance(date: LocalDate): CalendarDailyAvailabilityListFragment =
            CalendarDailyAvailabilityListFragment().apply {
                arguments = Bundle().apply { putString(ARG_DATE, date.toString()) }
            }
    }
}
