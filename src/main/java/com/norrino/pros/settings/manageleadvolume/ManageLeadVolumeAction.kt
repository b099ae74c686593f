/*
 * Defines a closed set of one-off actions for the lead volume settings screen; because the class
 * is sealed, a when over it can cover every case without an else branch. Data classes carry the
 * values a handler needs, while data objects are bare signals.
 */
package com.norrino.pros.settings.manageleadvolume

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.LeadAfmHours
import com.norrino.pros.profile.models.SectionData

@Instrumented
sealed class ManageLeadVolumeAction {
    /**
     * errorMessage may be omitted, leaving it null.
     */
    data class ShowErrorToast(val errorMessage: String? = null) : ManageLeadVolumeAction()
    data class ShowCallObriDexDialog(val needToAdjust: Boolean) : ManageLeadVolumeAction()
    /**
     * isShow lets one action both show and hide the box, as in the next two actions.
     */
    data class BudgetAlertInsightBox(val isShow: Boolean) : ManageLeadVolumeAction()
    data class LeadsFeedbackInsightBox(val isShow: Boolean) : ManageLeadVolumeAction()
    data class LocationsInsightBox(val isShow: Boolean) : ManageLeadVolumeAction()
    data object NavigateToLocations : ManageLeadVolumeAction()
    data object NavigateToLocationsCompose : ManageLeadVolumeAction()
    data object NavigateToServices : ManageLeadVolumeAction()
    data object NavigateToMonthlyBudget : ManageLeadVolumeAction()
    data object NavigateToBack : ManageLeadVolumeAction()
    data object NavigateToSurveyDialog : ManageLeadVolumeAction()
    data class NavigateToAdditionalFeedbackDialog(val ordinal: Int) : ManageLeadVolumeAction()
    /**
     * Only details is nullable; the hours list and business hours section are always required.
     */
    data class NavigateToBusinessHoursScreen(
        val leadAfmHours: List<LeadAfmHours>,
        val data: SectionData.BusinessHours,
        val details: SectionData.BusinessDetails?
    ) :
        ManageLeadVolumeAction()
    data class ShowFaqArticle(val url: String) : ManageLeadVolumeAction()
    data object ShowLeadActivityInfo : ManageLeadVolumeAction()
    data object ShowDurationSection : ManageLeadVolumeAction()
}
