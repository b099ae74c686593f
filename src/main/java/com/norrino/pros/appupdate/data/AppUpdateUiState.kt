/*
 * The defaults describe the no-update case: NONE treatment and a null message.
 */
package com.norrino.pros.appupdate.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AppUpdateUiState(
    val type: AppUpdateSplitTreatment = AppUpdateSplitTreatment.APP_UPDATE_SPLIT_NONE,
    val message: String? = null
)
