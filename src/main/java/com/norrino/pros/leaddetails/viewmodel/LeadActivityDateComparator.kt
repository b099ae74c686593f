package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.data.LeadActivity

// Newest first, by modify date or else create date
internal class LeadActivityDateComparator: Comparator<LeadActivity> {
    /**
     * Passing o2 before o1 reverses the natural order, so later dates come first.
     */
    override fun compare(o1: LeadActivity, o2: LeadActivity): Int = compareValues(
        o2.modifyDate ?: o2.createDate,
        o1.modifyDate ?: o1.createDate
    )
}
