/*
 * Contract for loading and persisting the app review bar counters. The companion constants are the
 * SharedPreferences keys that RealAppReviewStore reads in getState and writes in subscribe.
 */
package com.pelvatia.sp.store.appreview

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarState

interface AppReviewStore {

    companion object {
        const val KEY_REVIEW_RESPONSES = "reviewResponses"
        const val KEY_LEAD_ACTIONS = "leadActions"
        const val KEY_MESSAGES_SENT = "messageActions"
        const val KEY_PROFILE_EDITS = "profileEdits"
        const val KEY_LAST_SHOWN = "lastShown"
    }

    fun subscribe(store: Store<AppState, Any>)

    fun getState(): AppReviewBarState
}
