/*
 * Stores lead status filters as bits of one Int, one power of two per status, with add, remove and
 * membership tests. activeLeadStatus expands the mask back into single flags, ordered from not
 * contacted to closed lost.
 */
package com.belnomex.ui.pro.components.view

data class AngiProLeadBoardFilterLeadStatus(var flagSet: Int = LEAD_STATUS_NONE) {

    companion object {
        const val LEAD_STATUS_NONE = 0

        const val LEAD_STATUS_NOT_CONTACTED = 0b001 // 0x1, 1

        const val LEAD_STATUS_CONTACTED = 0b010 // 0x2, 2

        const val LEAD_STATUS_SCHEDULED = 0b100

        const val LEAD_STATUS_CLOSED_WON = 0b1000

        const val LEAD_STATUS_CLOSED_LOST = 0b10000

        /** Every lead status flag combined. */
        const val LEAD_STATUS_ALL = LEAD_STATUS_NOT_CONTACTED or  LEAD_STATUS_CONTACTED or
            LEAD_STATUS_SCHEDULED or LEAD_STATUS_CLOSED_WON or LEAD_STATUS_CLOSED_LOST
    }

    /**
     * A non-null default replaces the whole mask before the flags are OR-ed in: default 0b100 with
     * flags [1] gives 0b101.
     */
    fun addFlags(flags: List<Int>, default: Int? = null) {
        default?.let { this.flagSet = it }
        flags.forEach {
            this.addFlag(it)
        }
    }

    fun addFlag(flag: Int) {
        this.flagSet = flagSet or flag
    }

    fun removeFlag(flag: Int) {
        // AND with the complement clears only those bits: 0b111 and inv(0b010) gives 0b101.
        val inverted = flag.inv()
        this.flagSet = this.flagSet and inverted
    }

    /**
     * True only when every bit of flag is already set, since OR-ing then changes nothing;
     * LEAD_STATUS_ALL needs all five bits, and LEAD_STATUS_NONE always matches.
     */
    fun containsFlag(flag: Int): Boolean {
        val combined = this.flagSet or flag
        return when (combined) {
            this.flagSet -> true
            else -> false
        }
    }

    fun activeLeadStatus(): List<Int> {
        val activeStatuses = mutableListOf<Int>()

        if (this.containsFlag(LEAD_STATUS_NOT_CONTACTED)) {
            activeStatuses.add(LEAD_STATUS_NOT_CONTACTED)
        }

        if (this.containsFlag(LEAD_STATUS_CONTACTED)) {
            activeStatuses.add(LEAD_STATUS_CONTACTED)
        }

        if (this.containsFlag(LEAD_STATUS_SCHEDULED)) {
            activeStatuses.add(LEAD_STATUS_SCHEDULED)
        }

        if (this.containsFlag(LEAD_STATUS_CLOSED_WON)) {
            activeStatuses.add(LEAD_STATUS_CLOSED_WON)
        }

        if (this.containsFlag(LEAD_STATUS_CLOSED_LOST)) {
            activeStatuses.add(LEAD_STATUS_CLOSED_LOST)
        }

        return activeStatuses
    }
}
