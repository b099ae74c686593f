package com.norrino.pros.spendcontrol.model

import org.joda.time.DateTime

/**
 * Represents an opportunity to pause or resume leads.
 */
sealed class SpendControlPauseResume {

    /**
     * Pause leads until
     */
    data class DoPause(
        val until: DateTime
    ) : SpendControlPauseResume()

    /**
     * Leads paused until
     */
    data class DoResume(
        val scheduled: DateTime
    ) : SpendControlPauseResume()

}
