/*
 * Shows one calendar week that starts at weekStartDate. fillCalendar queries the stored events for
 * that week and builds a WeeklyCalendarViewAdapter with the day data and the selected date. Day
 * taps go to the host activity, and setSelectedDay moves the highlight without reloading. Both
 * dates are kept in the arguments so a recreated fragment shows the same week and selection.
 */
package com.norrino.pros.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.calendar.views.WeeklyCalendarViewAdapter
import com.norrino.pros.databinding.WeeklyCalendarFragmentBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * One week of the calendar pager: a day cell for each day with its appointment counts, read from
 * the stored calendar events. Tapping a day tells the host activity (a [DaySelectedHandler]).
 */
class WeeklyCalendarViewFragment : Fragment() {

    interface DaySelectedHandler {
        fun onDaySelected(date: LocalDate)
    }

    private var binding: WeeklyCalendarFragmentBinding? = null
    private var adapter: WeeklyCalendarViewAdapter? = null
    private val disposables = CompositeDisposable()
    private lateinit var weekStartDate: LocalDate
    /**
     * Null when the argument is absent; the adapter then gets no selection.
     */
    private var selectedDate: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        weekStartDate = LocalDate.parse(args.getString(ARG_WEEK_START_DATE))
        selectedDate = args.getString(ARG_SELECTED_DATE)?.let { LocalDate.parse(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WeeklyCalendarFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // Day views are numbered 1 to 7; a day with no view gets no listener.
        for (dayOfWeek in 1..7) {
            val dayView = binding.weeklyCalendar.getViewForDayOfWeek(dayOfWeek)
            dayView?.setOnClickListener {
                // The date is read at tap time from whatever the adapter set on the view. A view
                // without a date, or a host that isn't a DaySelectedHandler, ignores the tap.
                dayView.date?.let { (activity as? DaySelectedHandler)?.onDaySelected(it) }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fillCalendar()
    }

    override fun onDestroyView() {
        // Cancels a week query that is still running, so its result never reaches a destroyed
        // view.
        disposables.clear()
        adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Reloads the week's counts from the stored events; the pager calls this after the calendar
     * changed.
     */
    fun fillCalendar() {
        // Each call adds a new subscription. A result that arrives after the view is gone is
        // dropped, and errors are only logged.
        disposables.add(
            CalendarManager.getInstance().calendarEventDao
                .getWeeklyCalendarDataForWeek(weekStartDate.toDateTimeAtStartOfDay())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ days ->
                    val weeklyCalendar = binding?.weeklyCalendar ?: return@subscribe
                    // A fresh adapter is built on each load, so it starts from the stored
                    // selectedDate.
                    adapter = WeeklyCalendarViewAdapter(days, weeklyCalendar, selectedDate).also {
                        weeklyCalendar.adapter = it
                    }
                }, { Timber.e(it) })
        )
    }

    fun setSelectedDay(date: LocalDate) {
        selectedDate = date
        // Written to the arguments too; if no adapter exists yet, the next fillCalendar applies
        // the date.
        arguments?.putString(ARG_SELECTED_DATE, date.toString())
        adapter?.setSelectedDate(date)
    }

    companion object {
        private const val ARG_SELECTED_DATE = "SELECTED_DATE"
        private const val ARG_WEEK_START_DATE = "WEEK_START_DATE"

        fun newInstance(selectedDate: LocalDate, weekStartDate: LocalDate): WeeklyCalendarViewFragment =
            WeeklyCalendarViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SELECTED_DATE, selectedDate.toString())
                    putString(ARG_WEEK_START_DATE, weekStartDate.toString())
                }
            }
    }
}
