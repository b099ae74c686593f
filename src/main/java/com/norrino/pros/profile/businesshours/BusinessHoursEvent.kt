/*
 * Sealed set of one-off events for the business hours screen: animating the drag indicator to a
 * DragState, showing or hiding loading, a toast with its message and type, an unsaved-data dialog,
 * and finishing with or without a ProfileModel.
 */
package com.norrino.pros.profile.businesshours

import com.belnomex.ui.components.toast.AngiToastType
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.ProfileModel

@Instrumented
sealed class BusinessHoursEvent {
    @Instrumented
    data class AnimateToDragState(val dragState: DragState) : BusinessHoursEvent()

    @Instrumented
    data object ShowLoading : BusinessHoursEvent()

    @Instrumented
    data object HideLoading : BusinessHoursEvent()

    @Instrumented
    data class ShowToast(val message: String, val type: AngiToastType) : BusinessHoursEvent()
    @Instrumented
    data object ShowUnsavedDataDialog : BusinessHoursEvent()

    @Instrumented
    data object Finish : BusinessHoursEvent()

    /**
     * Unlike Finish, this event carries the ProfileModel to hand back.
     */
    @Instrumented
    data class FinishAndReturn(val profileModel: ProfileModel) : BusinessHoursEvent()
}
