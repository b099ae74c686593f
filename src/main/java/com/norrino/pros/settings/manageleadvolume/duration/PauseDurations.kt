/*
 * Fixed pause lengths in milliseconds, from 15 minutes to 30 days. Each is computed once with
 * TimeUnit and exposed through a getter that returns the stored value.
 */
package com.norrino.pros.settings.manageleadvolume.duration

import java.util.concurrent.TimeUnit

internal object PauseDurations {
    
    /**
     * For example, 15 minutes is 15 × 60,000 = 900,000 ms, and one hour is 3,600,000 ms.
     */
    private val fifteenMinutes = TimeUnit.MINUTES.toMillis(15)
    private val oneHour = TimeUnit.HOURS.toMillis(1)
    private val twoHours = TimeUnit.HOURS.toMillis(2)
    private val fourHours = TimeUnit.HOURS.toMillis(4)
    private val eightHours = TimeUnit.HOURS.toMillis(8)
    private val twentyFourHours = TimeUnit.HOURS.toMillis(24)
    private val fortyEightHours = TimeUnit.HOURS.toMillis(48)
    private val sevenDays = TimeUnit.DAYS.toMillis(7)
    private val fourteenDays = TimeUnit.DAYS.toMillis(14)
    /**
     * 30 days is 30 × 86,400,000 = 2,592,000,000 ms, which is beyond Int range, so these values
     * are Longs.
     */
    private val thirtyDays = TimeUnit.DAYS.toMillis(30)

    val leadPauseUntil15Min get() = fifteenMinutes
    val leadPauseUntil1H get() = oneHour
    val leadPauseUntil2H get() = twoHours
    val leadPauseUntil4H get() = fourHours
    val leadPauseUntil8H get() = eightHours
    val leadPauseUntil24H get() = twentyFourHours
    val leadPauseUntil48H get() = fortyEightHours
    val leadPauseUntil7D get() = sevenDays
    val leadPauseUntil14D get() = fourteenDays
    val leadPauseUntil30D get() = thirtyDays
}
