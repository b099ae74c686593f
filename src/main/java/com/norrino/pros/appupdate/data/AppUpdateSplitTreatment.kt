/*
 * Maps test group strings to update treatments, and any unknown group falls back to no treatment.
 */
package com.norrino.pros.appupdate.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class AppUpdateSplitTreatment(val testGroup: String) {
    APP_UPDATE_SPLIT_UPDATE_BANNER("update_banner"),
    APP_UPDATE_SPLIT_SOFT_UPDATE("soft_update"),
    APP_UPDATE_SPLIT_FORCE_UPDATE("force_update"),
    APP_UPDATE_SPLIT_NONE("none"),
    ;

    companion object {

        fun fromTestGroup(testGroup: String): AppUpdateSplitTreatment {
            // The match is exact and case-sensitive, so "Soft_update" or an empty string yields
            // APP_UPDATE_SPLIT_NONE.
            return entries.firstOrNull { testGroup == it.testGroup } ?: APP_UPDATE_SPLIT_NONE
        }

    }
}
