/*
 * RxJava three-source combiner that casts each untyped emission to its expected adapter item and
 * returns the three items in the order freshness, task info, project details; an emission of the
 * wrong type throws ClassCastException.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.opportunityleads.mvp.OppLeadPresenter.AdapterItem
import io.reactivex.functions.Function3

class ObserveViewDataCombiner : Function3<Any, Any, Any, List<AdapterItem>> {
    override fun apply(
        freshness: Any,
        taskInfo: Any,
        details: Any
    ): List<AdapterItem> = listOf(
        freshness as AdapterItem.FreshnessIndicator,
        taskInfo as AdapterItem.TaskInfo,
        details as AdapterItem.ProjectDetails
    )
}
