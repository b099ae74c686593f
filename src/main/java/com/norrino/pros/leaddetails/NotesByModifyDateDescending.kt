/*
 * Orders LeadActivity items newest first by modifyDate, or by createDate when modifyDate is null.
 * Passing o2 before o1 reverses the order.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.data.LeadActivity

import java.util.Comparator

import kotlin.comparisons.compareValues

class NotesByModifyDateDescending<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as LeadActivity).modifyDate ?: o2.createDate,
            (o1 as LeadActivity).modifyDate ?: o1.createDate
        )
    }
}
