/*
 * Sealed set of effect types: variants with a payload are data classes, the rest are data objects,
 * so a when over UiEffect can be exhaustive without an else branch.
 */
package com.norrino.pros.instantconnect

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.instantconnect.webservice.model.InstantConnectLeadModel

@Instrumented
sealed class UiEffect {

    data class UpdateLocation(val data: InstantConnectLeadModel) : UiEffect()
    data class SetData(val data: InstantConnectLeadModel) : UiEffect()
    /**
     * leadId is a Long here but an Int in ShowLeadDetailsActivity, so moving an id between them
     * needs a conversion.
     */
    data class ShowAlreadyAccepted(val leadId: Long) : UiEffect()
    data class InitCountDown(val sweepAngle: Float, val remainingTime: Int) : UiEffect()
    data class ShowLeadDetailsActivity(val leadId: Int) : UiEffect()
    data class ShowSaveProPhoneNumberDialog(val phoneNumber: String) : UiEffect()
    /**
     * A data object gives each effect without a payload one shared instance, with value equality
     * and a readable toString.
     */
    data object HideMap : UiEffect()
    data object ShowInternalServerErrorDialog : UiEffect()
    data object ShowPipelineActivity : UiEffect()
    data object ShowNetworkErrorDialog : UiEffect()
    data object ShowGenericErrorDialog : UiEffect()
    data object ShowLeadExpired : UiEffect()
    data object ShowDeclined : UiEffect()
    data object LogWithFirebaseCrashlytics : UiEffect()

    /**
     * phoneNumber is a CharSequence here, whereas ShowSaveProPhoneNumberDialog takes a String.
     */
    data class ShowCallAlert(val phoneNumber: CharSequence) : UiEffect()
}
