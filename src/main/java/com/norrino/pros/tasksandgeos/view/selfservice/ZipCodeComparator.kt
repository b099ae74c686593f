/*
 * Orders ZipCode objects by their zipCode field, for example when sorting a list.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.ZipCode

import java.util.Comparator

@Instrumented
class ZipCodeComparator : Comparator<ZipCode> {
    /**
     * compareValues treats a null as smaller than any value and otherwise uses zipCode's natural
     * ordering.
     */
    override fun compare(
        zip1: ZipCode,
        zip2: ZipCode
    ) = compareValues(zip1.zipCode, zip2.zipCode)
}
