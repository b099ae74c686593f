/*
 * Orders LeadVolumeItem values by dayDomainNumber, ascending; compareValues puts a null number
 * before any non-null one.
 */
package com.norrino.pros.settings.manageleadvolume

import kotlin.comparisons.compareValues

class LeadPriorityComparator<T> : Comparator<LeadVolumeItem> {
    override fun compare(t1: LeadVolumeItem, t2: LeadVolumeItem): Int {
        return compareValues(t1.dayDomainNumber, t2.dayDomainNumber)
    }
}
