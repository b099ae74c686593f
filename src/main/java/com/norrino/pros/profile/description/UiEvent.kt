/*
 * Closed set of screen events: finishing, finishing with a ProfileModel to hand back, or showing
 * an error's AlertData.
 */
package com.norrino.pros.profile.description

import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.overview.AlertData

sealed class UiEvent {
    data object Finish : UiEvent()
    data class FinishAndReturn(val profileModel: ProfileModel) : UiEvent()

    data class ShowError(val data: AlertData) : UiEvent()
}
