/*
 * Defines the closed set of events for the websites flow: return with an updated profile, discard
 * changes, or show an alert for an update failure, a validation failure or unsaved changes.
 */
package com.norrino.pros.profile.websites

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.overview.AlertData

@Instrumented
sealed class WebsitesEvent {
    @Instrumented
    data class FinishAndReturn(val updatedProfile: ProfileModel): WebsitesEvent()

    @Instrumented
    data class ShowUpdateError(val data: AlertData): WebsitesEvent()

    @Instrumented
    data object DiscardChangesAndReturn: WebsitesEvent()

    @Instrumented
    data class ShowValidationError(val data: AlertData): WebsitesEvent()

    @Instrumented
    data class ShowSaveChangesDialog(val data: AlertData): WebsitesEvent()
}
