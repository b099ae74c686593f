/*
 * Lists the seven days from Sunday to Saturday. Each day is tied to a display string, a business
 * hours container view and an analytics event label, and has a derived toggle view on the days
 * open page. The companion holds default opening and closing times as minutes since midnight for a
 * standard day, a six to six day and a whole day, with getters for each.
 */
package com.norrino.pros.profile.models

import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import java.util.concurrent.TimeUnit

@Keep
enum class DayOfWeek(
    @StringRes val displayTextId: Int,
    @IdRes val containerLayoutId: Int,
    val event: String
) {
    /**
     * Declaration order sets each ordinal, so Sunday is 0 and Saturday is 6. fromOrdinal relies on
     * this order, so reordering the entries changes which day a stored number maps to.
     */
    Sunday(
        R.string.sunday,
        R.id.businessHoursSundayContainer,
        AnalyticsUserAction.SUNDAY_SHORT.description
    ),
    Monday(
        R.string.monday,
        R.id.businessHoursMondayContainer,
        AnalyticsUserAction.MONDAY_SHORT.description
    ),
    Tuesday(
        R.string.tuesday,
        R.id.businessHoursTuesdayContainer,
        AnalyticsUserAction.TUESDAY_SHORT.description
    ),
    Wednesday(
        R.string.wednesday,
        R.id.businessHoursWednesdayContainer,
        AnalyticsUserAction.WEDNESDAY_SHORT.description
    ),
    Thursday(
        R.string.thursday,
        R.id.businessHoursThursdayContainer,
        AnalyticsUserAction.THURSDAY_SHORT.description
    ),
    Friday(
        R.string.friday,
        R.id.businessHoursFridayContainer,
        AnalyticsUserAction.FRIDAY_SHORT.description
    ),
    Saturday(
        R.string.saturday,
        R.id.businessHoursSaturdayContainer,
        AnalyticsUserAction.SATURDAY_SHORT.description
    ),
    ;

    /**
     * The day's toggle on the "days open" page of the business hours wizard.
     */
    @get:IdRes
    val buttonLayoutId: Int
        get() = when (this) {
            // The when lists every entry without an else branch, so adding a day without a button
            // id fails to compile.
            Sunday -> R.id.profileBusinessHoursEditHoursDaysOpenSundayButton
            Monday -> R.id.profileBusinessHoursEditHoursDaysOpenMondayButton
            Tuesday -> R.id.profileBusinessHoursEditHoursDaysOpenTuesdayButton
            Wednesday -> R.id.profileBusinessHoursEditHoursDaysOpenWednesdayButton
            Thursday -> R.id.profileBusinessHoursEditHoursDaysOpenThursdayButton
            Friday -> R.id.profileBusinessHoursEditHoursDaysOpenFridayButton
            Saturday -> R.id.profileBusinessHoursEditHoursDaysOpenSaturdayButton
        }

    companion object {

        /**
         * The values are minutes since midnight, so 8 hours gives 480 and 18 hours gives 1080.
         */
        val DEFAULT_OPENING_TIME_MINUTES = TimeUnit.HOURS.toMinutes(8).toInt()
        val DEFAULT_CLOSING_TIME_MINUTES = TimeUnit.HOURS.toMinutes(18).toInt()
        private val DEFAULT_OPENING_TIME_SIX_TO_SIX_MINUTES = TimeUnit.HOURS.toMinutes(6).toInt()
        private val DEFAULT_CLOSING_TIME_SIX_TO_SIX_MINUTES = TimeUnit.HOURS.toMinutes(18).toInt()
        /**
         * The all-week pair runs from 0 to 1440 minutes, so closing is one minute past 1439, the
         * last minute of the day.
         */
        private val DEFAULT_OPENING_TIME_ALL_WEEK_MINUTES = TimeUnit.HOURS.toMinutes(0).toInt()
        private val DEFAULT_CLOSING_TIME_ALL_WEEK_MINUTES = TimeUnit.HOURS.toMinutes(24).toInt()

        // Falls back to Sunday when no day has the given ordinal
        fun fromOrdinal(value: Int) = entries.find { it.ordinal == value } ?: Sunday

        fun getDefaultOpeningTimeMinutes(): Int {
            return DEFAULT_OPENING_TIME_MINUTES
        }

        fun getDefaultClosingTimeMinutes(): Int {
            return DEFAULT_CLOSING_TIME_MINUTES
        }
        fun getDefaultOpeningTimeSixToSixMinutes(): Int {
            return DEFAULT_OPENING_TIME_SIX_TO_SIX_MINUTES
        }

        fun getDefaultClosingTimeSixToSixMinutes(): Int {
            return DEFAULT_CLOSING_TIME_SIX_TO_SIX_MINUTES
        }
        fun getDefaultOpeningTimeAllWeekMinutes(): Int {
            return DEFAULT_OPENING_TIME_ALL_WEEK_MINUTES
        }

        fun getDefaultClosingTimeAllWeekMinutes(): Int {
            return DEFAULT_CLOSING_TIME_ALL_WEEK_MINUTES
        }

        /**
         * Unlike the minute defaults above, these are compile-time constants, and two of them are
         * in hours; 24 * 60 is 1440, the same as the all-week closing default.
         */
        const val TWENTY_FOUR_SEVEN_OPENING_TIME_HOURS = 0

        const val TWENTY_FOUR_SEVEN_CLOSING_TIME_HOURS = 24

        const val TWENTY_FOUR_SEVEN_CLOSING_TIME_MINUTES = 24 * 60
    }

}
