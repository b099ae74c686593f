package com.pelvatia.sp.split

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.norrino.sharedcomponents.split.SplitTracker
import javax.inject.Inject

/**
 * Reports each treatment the split flags give the SP app to its analytics, keyed by the selected
 * provider (-1 when none is selected). Experiment decisions go out through AbTestLogger, where the
 * screens that test log them.
 */
@ApplicationScope
class SplitTreatmentTracker @Inject constructor(
    private val analytics: ALAnalytics,
    private val store: Store<AppState, Any>
) : SplitTracker() {

    override fun getUserId(): String = "SP App"

    override fun sendGetTreatment(testKey: String, testGroup: String) {
        val spId = store.currentState().session.sp?.id ?: -1L
        analytics.sendEvent {
            name { GET_EXPERIMENT }
            properties {
                putValue(EXPERIMENT_RESULTS, "$testKey:$testGroup")
                putValue(SOURCE, getUserId())
                putValue(SPLIT_USER_ID, spId)
            }
        }
    }

    override fun sendExperimentResults(testKey: String, testGroup: String) {}
}
