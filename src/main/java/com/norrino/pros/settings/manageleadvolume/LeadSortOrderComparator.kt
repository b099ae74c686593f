/*
 * Orders LeadVolumeItem values by dayDomainNumber, typed as nullable Int, so a null sorts before
 * every number.
 */
package com.norrino.pros.settings.manageleadvolume

import kotlin.comparisons.compareValues

class LeadSortOrderComparator<T> : Comparator<LeadVolumeItem> {
    override fun compare(o1: LeadVolumeItem, o2: LeadVolumeItem) =
        compareValues<Int?>(o1.dayDomainNumber, o2.dayDomainNumber)
}
