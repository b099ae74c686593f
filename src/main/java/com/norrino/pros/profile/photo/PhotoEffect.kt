/*
 * Closed set of outcomes that a when can match exhaustively: four payload-free singletons
 * (Dismiss, Refresh, Reset, Retry), ShowError carrying AlertData, and FinishAndReturnData carrying
 * a ProfilePhoto.
 */
package com.norrino.pros.profile.photo

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.overview.AlertData

@Instrumented
sealed class PhotoEffect {
    @Instrumented
    object Dismiss : PhotoEffect()
    @Instrumented
    object Refresh : PhotoEffect()
    @Instrumented
    object Reset : PhotoEffect()
    @Instrumented
    object Retry : PhotoEffect()
    @Instrumented
    data class ShowError(val data: AlertData) : PhotoEffect()
    @Instrumented
    data class FinishAndReturnData(val photo: ProfilePhoto) : PhotoEffect()
}
