/*
 * Custom view that shows the reschedule calendar as a seven-column grid. init must be called
 * first. It creates the presenter through the factory's shared holder and asks it to load the
 * calendar. The presenter answers through showCalendar, which builds the adapter and grid.
 */
package com.norrino.pros.reschedule.view.calendardaypicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.reschedule.factory.RescheduleViewPresenterFactory
import com.norrino.pros.reschedule.model.RescheduleCalendarView
import com.norrino.pros.reschedule.view.needsrescheduled.NeedsRescheduledViewPresenter
import com.norrino.pros.reschedule.view.needsrescheduled.RescheduleCalendarAdapter
import java.util.Date

/**
 * The date step of the reschedule flow (layout calendar_day_picker_view): a seven-column grid in
 * which month headers take a whole row.
 */
class CalendarDayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CalendarDayPickerView {

    /**
     * Set only by init. Calling onto the picker before init throws an uninitialized lateinit
     * error.
     */
    private lateinit var presenter: CalendarDayPickerViewPresenter

    /**
     * Must run before the picker is shown; startDate is the appointment's current start.
     */
    fun init(startDate: Date?, parentPresenter: NeedsRescheduledViewPresenter) {
        // The factory holder's instance must already exist, or !! throws NullPointerException.
        presenter = RescheduleViewPresenterFactory.Holder.instance!!.createCalendarDayPickerViewPresenter(this, parentPresenter)
        presenter.loadCalendar(startDate)
    }

    override fun showCalendar(data: List<RescheduleCalendarView>) {
        val adapter = RescheduleCalendarAdapter(presenter, data)
        val layoutManager = GridLayoutManager(context, 7)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A header takes all 7 spans and fills its row alone. Every other cell takes 1, so
            // seven day cells form one week row.
            override fun getSpanSize(position: Int): Int = if (adapter.isHeader(position)) 7 else 1
        }
        // Each call replaces the previous adapter and layout manager.
        findViewById<RecyclerView>(R.id.calendar_rv).apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
    }
}
