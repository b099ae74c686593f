package com.norrino.pros.home.onboard.tasks

import android.content.Context
import android.content.Intent

/**
 * Handles the piechart type.
 */
class OnBoardingTaskPieChartItem(name: String, title: String, subtitle: String, priority: Int,
                                 lifetime: Lifetime, val target: Int, val resetStoreOnCardAppearance: Boolean,
                                 val completeWhen: Store?, shownIf: ShownIf?, val store: Store?, val hasCTA: Boolean?,
                                 val navigation: Navigation?, val analytics: Analytics?,
                                 val onCompletion: OnCompletion?,
                                 // The following properties are calculated on the fly
                                 var taskCompletionPercentage: Int = 0,
                                 var isTaskComplete: Boolean = false) :
    OnBoardingTaskItem(name, title, subtitle, priority, Type.PIECHART, lifetime, shownIf) {

    /// Defines the internal action for the item's CTA
    var onClickedAction: ((Context) -> Intent?)? = null

    /// Defines the internal action for the item's analytics
    var analyticsAction: (() -> Unit)? = null
}
