/*
 * Defines the closed set of one-off events for the profile overview screen: navigation, a
 * snackbar, alert dialogs, photo selection and closing, so a `when` over them must cover every
 * case.
 */
package com.norrino.pros.profile.overview

import androidx.annotation.StringRes
import com.norrino.pros.profile.models.LeadAfmHours
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.utilities.ParcelableResult

sealed class ProfileOverviewEvent {
    data class NavigateToWebviewEvent(val url: String) : ProfileOverviewEvent()
    /**
     * Carries the section being edited and the load result, success or Throwable, of every section
     * keyed by name, along with the AFM hours.
     */
    data class NavigateToEditEvent(
        val data: SectionData,
        val allSections: Map<SectionName, ParcelableResult<SectionData, Throwable>>,
        val afmHours: List<LeadAfmHours>,
        val navigateToLocationCompose: Boolean,
    ) : ProfileOverviewEvent()

    /**
     * `string` is a string resource id, not literal text, paired with a url.
     */
    data class ShowRetrySnackBarEvent(
        @StringRes val string: Int,
        val url: String
    ) : ProfileOverviewEvent()

    /**
     * These five events differ only by type; each carries its dialog content in AlertData.
     */
    data class ConfirmRemovePhotoEvent(val data: AlertData) : ProfileOverviewEvent()

    data class ShowPhotoUploadDialogRetry(val data: AlertData) : ProfileOverviewEvent()

    data class InformImageTooSmallEvent(val data: AlertData) : ProfileOverviewEvent()

    data class InformImageUploadFailedEvent(val data: AlertData) : ProfileOverviewEvent()

    data class InformSectionFailureEvent(val data: AlertData) : ProfileOverviewEvent()

    /**
     * Payload-free events are data objects, so equality holds and toString prints the name.
     */
    data object NavigateToPhotoWizardEvent : ProfileOverviewEvent()

    data object SelectPhotoFromDeviceEvent : ProfileOverviewEvent()

    data object CloseScreenEvent : ProfileOverviewEvent()

}
