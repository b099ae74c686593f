package com.norrino.pros.calendar.views

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.norrino.pros.calendar.LocalDateUtils
import com.norrino.pros.calendar.WeeklyCalendarViewFragment

import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Pages one week each. Position midPointIndex (520) shows the week of baseDate, leaving 520 weeks
 * before it and 519 after it.
 */
class WeeklyCalendarPagerAdapter(
    fm: FragmentManager,
    baseDate: LocalDate,
    userSelectedDate: LocalDate
) : FragmentStatePagerAdapter(fm) {
    val midPointIndex = NUM_ITEMS / 2
    private var userSelectedDate: LocalDate

    /**
     * Base Date
     *
     * This is the week that will be considered 0. So this is
     * an arbitrary date that, while is the center of the pager,
     * has no other special meaning.
     *
     *
     *
     * Note: The base date will be internally converted to the date
     * of the beginning of that week
     *
     */
    private val baseDate: LocalDate
    /**
     * Only fragments the pager holds right now; the notify methods only reach these.
     */
    private val registeredFragments = SparseArray<WeeklyCalendarViewFragment?>()

    init {
        this.baseDate = LocalDateUtils.getStartOfWeek(baseDate)
        this.userSelectedDate = userSelectedDate
    }

    /**
     * Registered here, not in getItem, because super may hand back a restored fragment without
     * calling getItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment as WeeklyCalendarViewFragment?)
        return fragment
    }

    /**
     * Removed first so a destroyed fragment is never updated again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getItem(position: Int): Fragment {
        // Example: position 522 is baseDate plus 14 days, two weeks after the base week.
        val date = baseDate.plusDays((position - midPointIndex) * 7)
        return WeeklyCalendarViewFragment.newInstance(userSelectedDate, date)
    }

    override fun getCount(): Int {
        return NUM_ITEMS
    }


    /**
     * The stored date is passed to fragments getItem creates later; loaded ones are updated here.
     */
    private fun setUserSelectedDate(date: LocalDate) {
        userSelectedDate = date
        for (i in 0 until registeredFragments.size()) {
            val fragment = registeredFragments.valueAt(i)
            fragment?.setSelectedDay(date)
        }
    }

    /**
     * Scrolls to the week that contains date
     * and sets date as the selected date
     */
    fun scrollToAndSelectDate(date: LocalDate, viewPager: ViewPager) {
        val startDateOfWeekToScrollTo = LocalDateUtils.getStartOfWeek(date)
        // Both dates are week starts, so the day count is a multiple of 7. Example: 14 days gives
        // 2 weeks, position 522.
        val daysBetween = Days.daysBetween(baseDate, startDateOfWeekToScrollTo).days
        val currentItem = viewPager.currentItem
        val weeksAfterBase = daysBetween / 7
        val desiredWeekPosition = weeksAfterBase + midPointIndex
        if (desiredWeekPosition != currentItem) {
            viewPager.currentItem = desiredWeekPosition
        }
        // Runs even when no scroll happens, so a new day in the current week is still selected.
        setUserSelectedDate(date)
    }

    /**
     * Notifies all currently loaded calendar views that their content has changed. Does not
     * touch unloaded fragments - their content will be appropriate when they are loaded.
     */
    fun notifyCalendarContentChanged() {
        for (i in 0 until registeredFragments.size()) {
            val fragment = registeredFragments.valueAt(i)
            fragment?.fillCalendar()
        }
    }

    companion object {
        private const val NUM_ITEMS = 520 * 2
    }
}
