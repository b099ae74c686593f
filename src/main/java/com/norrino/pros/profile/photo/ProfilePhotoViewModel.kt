/*
 * Runs a profile photo wizard. It uploads a picked image through the profile manager and, on
 * success, puts the photo and a success heading into the UI state. Progress, errors and the end of
 * the wizard reach the screen as one-shot PhotoEffect events. The field uploadedImage links the
 * upload to the finish step: once an upload succeeds, finishing returns that photo, and until then
 * finishing only dismisses. Each user action also sends an analytics event.
 */
package com.norrino.pros.profile.photo

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
@Instrumented
class ProfilePhotoViewModel @Inject constructor(
    private val profileManager: ProfileManager,
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Built with no replay and no buffer, so any event emitted while nothing collects is lost.
     */
    private val _event = MutableSharedFlow<PhotoEffect>()
    val event = _event.asSharedFlow()

    private val _uiState = MutableStateFlow(
        UiState(resourceProvider.getString(R.string.profile_photo_wizard_heading))
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Stays null until an upload succeeds. Nothing here clears it, so a later failed upload keeps
     * the earlier photo.
     */
    private var uploadedImage: ProfilePhoto? = null

    fun onPhotoPicked(uri: Uri) {
        uploadPhoto(uri)
    }

    @SuppressLint("CheckResult")
    fun uploadPhoto(uri: Uri) {
        // Each call starts a new, separate collection in viewModelScope and does not cancel
        // earlier uploads. The operators above flowOn run on the IO dispatcher.
        profileManager.uploadBusinessLogoFromUri(uri)
            .onStart {
                postEvent(PhotoEffect.Refresh)
            }
            .onCompletion {
                // onCompletion sits upstream of catch, so Retry is posted when the flow ends in
                // any way: success, error or cancellation.
                postEvent(PhotoEffect.Retry)
            }
            .onEach { photo ->
                uploadedImage = photo

                analyticsInterface.trackScreenView(AnalyticsUserAction.PROFILE_PHOTO_WIZARD_COMPLETE.description)

                _uiState.update {
                    it.copy(
                        profilePhoto = photo,
                        title = resourceProvider.getString(R.string.profile_photo_wizard_success_heading)
                    )
                }
            }
            .catch { exception ->
                val alertData = if (exception is IllegalArgumentException) {
                    // IllegalArgumentException gets an alert with only an OK button and the
                    // too-small message.
                    AlertData(
                        title = resourceProvider.getString(R.string.error),
                        body = AnnotatedString(resourceProvider.getString(R.string.profile_photo_upload_too_small)),
                        positiveButtonText = resourceProvider.getString(R.string.ok)
                    )
                } else {
                    // Any other failure offers Retry, which calls onPhotoPicked with the same uri
                    // and so starts a whole new upload.
                    AlertData(
                        title = resourceProvider.getString(R.string.error),
                        body = AnnotatedString(resourceProvider.getString(R.string.profile_photo_update_failed)),
                        positiveButtonText = resourceProvider.getString(R.string.retry),
                        negativeButtonText = resourceProvider.getString(R.string.cancel),
                        onPositive = { onPhotoPicked(uri) }
                    )
                }
                postEvent(PhotoEffect.ShowError(alertData))
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun finishWizard() {
        // With a stored photo, marks the wizard as shown and hands the photo back. Otherwise it
        // only dismisses.
        uploadedImage?.let { photo ->
            profileManager.setPhotoWizardShown(true)
            postEvent(PhotoEffect.FinishAndReturnData(photo))
        } ?: run {
            postEvent(PhotoEffect.Dismiss)
        }
    }

    fun completeWizard() {
        val userAction = if (uploadedImage == null) {
            AnalyticsUserAction.PROFILE_PHOTO_WIZARD_CANCEL.description
        } else {
            // If the COMPLETE description is null, the CANCEL description is sent in its place.
            AnalyticsUserAction.PROFILE_PHOTO_WIZARD_COMPLETE.description
                ?: AnalyticsUserAction.PROFILE_PHOTO_WIZARD_CANCEL.description
        }
        analyticsInterface.trackEvent(
            AnalyticsUserAction.PROFILE_PHOTO_WIZARD.description,
            userAction
        )
        // Tracks the event first, then takes the same finish path as confirmWizard.
        finishWizard()
    }

    fun cancelWizard() {
        analyticsInterface.trackEvent(
            AnalyticsUserAction.PROFILE_PHOTO_WIZARD.description,
            AnalyticsUserAction.PROFILE_PHOTO_WIZARD_CANCEL.description
        )
        postEvent(PhotoEffect.Dismiss)
    }

    fun confirmWizard() {
        analyticsInterface.trackEvent(
            AnalyticsUserAction.PROFILE_PHOTO_WIZARD.description,
            AnalyticsUserAction.PROFILE_PHOTO_WIZARD_COMPLETE.description
        )
        finishWizard()
    }

    fun trackWizardView() {
        analyticsInterface.trackScreenView(AnalyticsUserAction.PROFILE_PHOTO_WIZARD.description)
    }

    fun chooseAnotherPhoto() {
        analyticsInterface.trackEvent(
            AnalyticsUserAction.PROFILE_PHOTO_WIZARD.description,
            AnalyticsUserAction.PROFILE_PHOTO_WIZARD_CHOOSE.description
        )
        postEvent(PhotoEffect.Reset)
    }

    fun postEvent(event: PhotoEffect) {
        // Callers never suspend. Each event is emitted from its own coroutine in viewModelScope,
        // so events stop once the ViewModel is cleared.
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
