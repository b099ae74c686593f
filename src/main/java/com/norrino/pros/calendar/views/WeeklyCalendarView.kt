/*
 * Shows one week as seven day cells inflated from a layout and looked up by day of week. The view
 * holds no dates or counts itself: assigning an adapter hands this view to it, and the adapter
 * fills each cell through getViewForDayOfWeek using ISO day numbers 1 to 7.
 */
package com.norrino.pros.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.norrino.pros.R

import org.joda.time.DateTimeConstants

class WeeklyCalendarView : LinearLayout {
    private val sundayDayView: WeeklyCalendarDayView
    private val mondayDayView: WeeklyCalendarDayView
    private val tuesdayDayView: WeeklyCalendarDayView
    private val wednesdayDayView: WeeklyCalendarDayView
    private val thursdayDayView: WeeklyCalendarDayView
    private val fridayDayView: WeeklyCalendarDayView
    private val saturdayDayView: WeeklyCalendarDayView
    /**
     * A non-null adapter is given this view, which makes it fill all seven cells at once;
     * assigning null only clears the field and leaves the cells showing their last content.
     */
    var adapter: WeeklyCalendarViewAdapter? = null
        set(adapter) {
            field = adapter
            adapter?.setWeeklyCalendarView(this)
        }

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaching the inflated layout to this LinearLayout puts the day cells among its
        // children, so the findViewById lookups below can find them by id.
        LayoutInflater.from(context).inflate(R.layout.weekly_calendar_week_view, this, true)

        sundayDayView = findViewById(R.id.sunday_day_view)
        mondayDayView = findViewById(R.id.monday_day_view)
        tuesdayDayView = findViewById(R.id.tuesday_day_view)
        wednesdayDayView = findViewById(R.id.wednesday_day_view)
        thursdayDayView = findViewById(R.id.thursday_day_view)
        fridayDayView = findViewById(R.id.friday_day_view)
        saturdayDayView = findViewById(R.id.saturday_day_view)

        // The whole week is made clickable and focusable, so it takes touch and focus as one view.
        isClickable = true
        isFocusable = true
    }

    // Sunday is accepted both as 0 and as the ISO value 7
    fun getViewForDayOfWeek(dayOfWeek: Int): WeeklyCalendarDayView? {
        when (dayOfWeek) {
            0, DateTimeConstants.SUNDAY -> return sundayDayView
            DateTimeConstants.MONDAY -> return mondayDayView
            DateTimeConstants.TUESDAY -> return tuesdayDayView
            DateTimeConstants.WEDNESDAY -> return wednesdayDayView
            DateTimeConstants.THURSDAY -> return thursdayDayView
            DateTimeConstants.FRIDAY -> return fridayDayView
            DateTimeConstants.SATURDAY -> return saturdayDayView
            else -> return null
        }
    }
}
