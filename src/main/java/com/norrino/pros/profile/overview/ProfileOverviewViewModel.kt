/*
 * Drives the profile overview screen: it loads the profile from ProfileManager, keeps the latest
 * copy in model, and publishes it through source, while one-shot UI actions such as navigation,
 * alerts and snackbars go out on events. Every change to the profile, whether a reload, a photo
 * upload or removal, or a project-photo flag, builds a new ProfileModel with copy and passes it
 * through updateModel, which is the only place model and _source are written. Each network flow
 * runs on the IO dispatcher and toggles showLoading with onStart and onCompletion. Opening a
 * section needs a loaded model; when there is none, the failure alert's retry reloads the profile
 * and then opens that section.
 */
package com.norrino.pros.profile.overview

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Hilt injects all constructor dependencies; the SavedStateHandle is read only by
 * isFromRecommendations.
 */
@HiltViewModel
class ProfileOverviewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val manager: ProfileManager,
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcher: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val splitRepository: SplitRepository,
) : ViewModel() {

    /**
     * Written from flows that run on the IO dispatcher and read from UI callbacks, so it is
     * volatile for visibility, and the methods that read, copy and write it are synchronized so
     * they do not interleave.
     */
    @Volatile
    private var model: ProfileModel? = null
    /**
     * Created with no replay and no buffer, so emit suspends until every current subscriber has
     * taken the event, and an event emitted while nobody collects is lost rather than queued.
     */
    private val _events = MutableSharedFlow<ProfileOverviewEvent>()
    val events: SharedFlow<ProfileOverviewEvent>
        get() = _events
    /**
     * Holds the same instance as model; it starts as null only so it can be a StateFlow before the
     * first load.
     */
    private val _source: MutableStateFlow<ProfileModel?> = MutableStateFlow(null)
    /**
     * Null is filtered out so the screen receives nothing until the first profile has arrived.
     */
    val source = _source.asStateFlow().filterNotNull()
    private val _showLoading = MutableStateFlow(false)
    val showLoading = _showLoading.asStateFlow()
    /**
     * Kept in the ViewModel so the list position outlives configuration changes.
     */
    private val _scrollPosition = MutableStateFlow(0)
    val scrollPosition = _scrollPosition.asStateFlow()
    /**
     * True while the photo prompt is showing; the prompt's actions and cancelPhotoPrompt set it
     * back to false.
     */
    private val _showPhotoPrompt = MutableStateFlow(false)
    val showPhotoPrompt = _showPhotoPrompt.asStateFlow()

    /**
     * Loads as soon as the ViewModel is created, without opening any section afterwards.
     */
    init {
        loadData(null)
    }

    /**
     * Every call starts a new collection in viewModelScope. Each emitted profile replaces model,
     * and when navigateOnSuccess is set, that section is opened after every emission. On failure
     * the error is logged and a retry dialog is emitted: retry calls loadData again with the same
     * target, and cancel posts CloseScreenEvent.
     */
    fun loadData(navigateOnSuccess: SectionName?) {
        manager.getProfileFlow()
            .onStart { _showLoading.update { true } }
            .onCompletion { _showLoading.update { false } }
            .onEach { profileModel ->
                updateModel(profileModel)
                // Runs after updateModel so that showSection looks up the sections just received.
                navigateOnSuccess?.let { sectionName ->
                    showSection(sectionName)
                }
            }
            .catch { throwable ->
                Timber.e(throwable)
                // This catch sits upstream of flowOn, so it emits from the IO collecting coroutine
                // and can emit directly, without postEvent.
                _events.emit(
                    ProfileOverviewEvent.ShowPhotoUploadDialogRetry(
                        data = AlertData(
                            title = resourceProvider.getString(R.string.error),
                            body = AnnotatedString(resourceProvider.getString(R.string.profile_error_message)),
                            positiveButtonText = resourceProvider.getString(R.string.retry),
                            onPositive = { loadData(navigateOnSuccess) },
                            onNegative = { postEvent(ProfileOverviewEvent.CloseScreenEvent) },
                            negativeButtonText = resourceProvider.getString(R.string.cancel),
                        )
                    )
                )
            }
            .flowOn(dispatcher.io)
            .launchIn(viewModelScope)
    }

    /**
     * The result comes from the loaded model's section map. An Ok entry becomes a navigation
     * event. A missing model, a missing key or a stored Error all fall into the else branch and
     * produce a failure alert.
     */
    fun showSection(sectionName: SectionName?) {
        // Example: tapping Websites before the first load finishes gives null sections, so the
        // result is null and the else branch posts an alert; its retry calls loadData(Websites),
        // which opens Websites once the profile arrives.
        sectionName?.let { section ->
            model?.sections?.let { sectionDataMap ->
                section.let { name ->
                    sectionDataMap[name]
                } ?: ParcelableResult.Error(
                    Throwable("Missing data for section '$sectionName'")
                )
            }.let { result ->
                when (result) {
                    is ParcelableResult.Ok -> {
                        // The event carries the tapped section's data together with the whole
                        // section map and the lead AFM hours, which default to an empty list.
                        // Which location screen to use is read from the split test at tap time.
                        model?.let { profileModel ->
                            postEvent(
                                ProfileOverviewEvent.NavigateToEditEvent(
                                    data = result.data,
                                    allSections = profileModel.sections,
                                    afmHours = model?.leadAfmHours ?: emptyList(),
                                    navigateToLocationCompose = splitRepository.getTestGroup(
                                        SplitTest.PRO_LEADS_SELF_SERVICE
                                    ) == SplitTreatment.OnTreatment
                                )
                            )
                        }
                    }

                    else -> {
                        // Retrying reloads the whole profile and then reopens the same section
                        // through loadData's navigateOnSuccess.
                        postEvent(
                            ProfileOverviewEvent.InformSectionFailureEvent(
                                AlertData(
                                    title = resourceProvider.getString(R.string.profile_section_load_error_title),
                                    body = AnnotatedString(resourceProvider.getString(R.string.profile_section_load_error_message)),
                                    positiveButtonText = resourceProvider.getString(R.string.retry),
                                    onPositive = { loadData(sectionName) },
                                    onNegative = { /* No-op */ },
                                    negativeButtonText = resourceProvider.getString(R.string.cancel),
                                )
                            )
                        )
                    }
                }
            }
        }
            ?: run {
                // Reached when sectionName is null. Retry then calls loadData(null), which reloads
                // but opens nothing.
                postEvent(
                    ProfileOverviewEvent.InformSectionFailureEvent(
                        AlertData(
                            title = resourceProvider.getString(R.string.profile_section_load_error_title),
                            body = AnnotatedString(resourceProvider.getString(R.string.profile_section_load_error_message)),
                            positiveButtonText = resourceProvider.getString(R.string.retry),
                            onPositive = { loadData(sectionName) },
                            onNegative = { /* No-op */ },
                            negativeButtonText = resourceProvider.getString(R.string.cancel),
                        )
                    )
                )
            }
    }

    /**
     * Sends a Snowplow menu-tap event labelled with the section name (a null label for a null
     * section), then a per-section click event where one is mapped, and then opens the section.
     */
    fun onSectionClicked(section: SectionName?) {
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.PROFILE_MENU_OPTION_TAPPED.description
            ),
            listOf(
                ComponentAttributes(
                    label = section?.name,
                )
            )
        )
        // Sections not listed below, and null, get only the Snowplow event above.
        when (section) {
            SectionName.Description -> analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.DESCRIPTION.description
            )
            SectionName.BusinessDetails -> analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.BUSINESS_DETAILS.description
            )
            SectionName.AreasOfExpertise -> analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.AREAS_OF_EXPERTISE.description
            )
            SectionName.ProjectPhotos -> analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.PROJECT_PHOTOS_TAPPED_IN_PROFILE.description
            )
            SectionName.HealthAndSafety -> analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.HEALTH_AND_SAFETY.description
            )
            SectionName.BusinessHours -> analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.BUSINESS_HOURS.description
            )
            SectionName.ServicesOffered -> analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.SERVICES_OFFERED.description
            )
            SectionName.ServiceLocations -> analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.SERVICE_LOCATION.description
            )
            SectionName.Credentials -> analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.CREDENTIALS.description
            )
            SectionName.Websites -> analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.WEBSITES.description
            )
            else -> { /* No-op */
            }
        }
        // Runs for every section, including those without a per-section click event, so even a
        // null section ends in showSection's failure alert.
        showSection(section)
    }

    /**
     * The snackbar event carries the URL that failed, together with the message resource, so the
     * screen can try loading it again.
     */
    fun onPhotoLoadFailed(attemptedUrl: String) {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.PROFILE.description,
            AnalyticsUserAction.PROFILE_PHOTO_FAILED_TO_LOAD.description
        )
        postEvent(
            ProfileOverviewEvent.ShowRetrySnackBarEvent(
                R.string.profile_overview_photo_error_message,
                attemptedUrl
            )
        )
    }

    /**
     * With no photo, a user who has already seen the photo wizard gets the prompt and anyone else
     * is sent to the wizard. With a photo present, the prompt always shows. The tap is tracked in
     * every case.
     */
    fun onPhotoIconTapped() {
        if (model?.imageData == null) {
            if (manager.isPhotoWizardShown()) {
                _showPhotoPrompt.update { true }
            } else {
                postEvent(ProfileOverviewEvent.NavigateToPhotoWizardEvent)
            }
        } else {
            _showPhotoPrompt.update { true }
        }

        analyticsInterface.trackClick(
            AnalyticsScreenLocation.PROFILE.description,
            AnalyticsUserAction.PHOTO_ICON_TAPPED.description
        )
    }

    /**
     * Public entry point for a URI picked on the device; the work is done in doUpload.
     */
    fun uploadPhoto(uri: Uri) = doUpload(uri)

    /**
     * Does nothing before the first profile is loaded. Passing null clears the photo, which is how
     * removePhoto updates the screen.
     */
    @Synchronized
    fun updatePhoto(photo: ProfilePhoto?) {
        model?.let { model ->
            updateModel(
                model.copy(
                    imageData = photo
                )
            )
        }
    }

    /**
     * Every update, including photo and project-photo edits, goes through the manager's
     * phone-number formatting, so the stored model is always the formatted one. Being synchronized
     * on the same monitor as its callers, it re-enters safely from updatePhoto and
     * updateProjectPhotos.
     */
    @Synchronized
    fun updateModel(updatedModel: ProfileModel) {
        // model is assigned before _source, so code that reads model after seeing a new source
        // value finds the same object.
        model = manager.withFormattedPhoneNumber(updatedModel)
        _source.update { model }
    }

    /**
     * Only posts a confirmation dialog. Confirming tracks the delete tap and starts removal, which
     * tracks its own remove event as well; keeping tracks the keep tap. Both choices close the
     * photo prompt.
     */
    fun onRemovePhotoTapped() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.PROFILE.description,
            AnalyticsUserAction.REMOVE_IMAGE_TAPPED.description
        )
        postEvent(
            ProfileOverviewEvent.ConfirmRemovePhotoEvent(
                AlertData(
                    title = resourceProvider.getString(R.string.profile_photo_remove),
                    body = AnnotatedString(resourceProvider.getString(R.string.profile_photo_remove_confirm)),
                    positiveButtonText = resourceProvider.getString(R.string.remove),
                    onPositive = {
                        analyticsInterface.trackClick(
                            AnalyticsScreenLocation.PROFILE.description,
                            AnalyticsUserAction.DELETE_IMAGE_TAPPED.description
                        )
                        removePhotoWithAnalytics()
                        _showPhotoPrompt.update { false }
                    },
                    onNegative = {
                        analyticsInterface.trackClick(
                            AnalyticsScreenLocation.PROFILE.description,
                            AnalyticsUserAction.KEEP_IMAGE_TAPPED.description
                        )
                        _showPhotoPrompt.update { false }
                    },
                    negativeButtonText = resourceProvider.getString(R.string.keep),
                )
            )
        )
    }

    /**
     * Someone who has already seen the photo wizard goes straight to the device picker; anyone
     * else is sent to the wizard first. The prompt is closed either way.
     */
    fun onChoosePhotoFromLibrary() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.PROFILE.description,
            AnalyticsUserAction.CHOOSE_FROM_PHOTO_LIB_TAPPED.description
        )
        if (manager.isPhotoWizardShown()) {
            analyticsInterface.trackClick(
                AnalyticsScreenLocation.PROFILE.description,
                AnalyticsUserAction.PROFILE_PHOTO_SELECT.description
            )
            postEvent(ProfileOverviewEvent.SelectPhotoFromDeviceEvent)
            _showPhotoPrompt.update { false }
        } else {
            postEvent(ProfileOverviewEvent.NavigateToPhotoWizardEvent)
            _showPhotoPrompt.update { false }
        }
    }

    /**
     * Tracks the tap with both analytics calls, then opens the preview URL that the manager
     * supplies in a webview.
     */
    fun onPreviewProfile() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.PROFILE.description,
            AnalyticsUserAction.PROFILE_VIEW_PROFILE.description
        )
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.PREVIEW_PROFILE.description
            )
        )
        postEvent(ProfileOverviewEvent.NavigateToWebviewEvent(manager.getProfilePreviewUrl()))
    }

    /**
     * Launches a short coroutine on the IO dispatcher, so that non-suspending callers such as
     * alert callbacks can emit without blocking. Each call is independent, so two events posted
     * back to back have no guaranteed order between them.
     */
    fun postEvent(event: ProfileOverviewEvent) {
        flow<Unit> { _events.emit(event) }
            .flowOn(dispatcher.io)
            .launchIn(viewModelScope)
    }

    /**
     * Read from the saved navigation arguments each time it is accessed; a missing key counts as
     * false.
     */
    val isFromRecommendations: Boolean
        get() = savedStateHandle.get<Boolean>("fromRecommendations") ?: false

    /**
     * Reports the same screen description as both a screen view and a page view.
     */
    fun trackScreenView() {
        AnalyticsScreenLocation.PROFILE.apply {
            analyticsInterface.trackScreenView(description)
            analyticsInterface.trackPageView(description)
        }
    }

    /**
     * Does nothing when no profile is loaded or it has no image. The logo is deleted by its
     * graphicId, and each success clears the photo locally. On failure a retry dialog calls
     * removePhoto again, which re-reads model at that moment.
     */
    fun removePhoto() {
        model?.let { model ->
            model.imageData?.let { imageData ->
                manager.deleteBusinessLogo(imageData.graphicId)
                    .onEach { updatePhoto(null) }
                    .onStart { _showLoading.update { true } }
                    .onCompletion { _showLoading.update { false } }
                    .catch {
                        _events.emit(
                            ProfileOverviewEvent.ShowPhotoUploadDialogRetry(
                                data = AlertData(
                                    title = resourceProvider.getString(R.string.error),
                                    body = AnnotatedString(resourceProvider.getString(R.string.profile_error_message)),
                                    positiveButtonText = resourceProvider.getString(R.string.retry),
                                    onPositive = { removePhoto() },
                                    onNegative = { /* No-op */ },
                                    negativeButtonText = resourceProvider.getString(R.string.cancel),
                                )
                            )
                        )
                    }
                    .flowOn(dispatcher.io)
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Tracks the remove event before starting the deletion; onRemovePhotoTapped's confirm action
     * calls this.
     */
    fun removePhotoWithAnalytics() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.PROFILE.description,
            AnalyticsUserAction.PROFILE_PHOTO_REMOVE.description
        )
        removePhoto()
    }

    /**
     * Assigns the value directly; no range check is made on the index.
     */
    fun setScrollPosition(index: Int) {
        _scrollPosition.value = index
    }

    /**
     * Each emitted photo replaces the model's image through updatePhoto. An
     * IllegalArgumentException from the upload is shown as an image-too-small alert with only an
     * OK button. Any other error offers a retry that re-uploads the same URI.
     */
    private fun doUpload(uri: Uri) {
        manager.uploadBusinessLogoFromUri(uri)
            .onStart { _showLoading.update { true } }
            .onCompletion { _showLoading.update { false } }
            .onEach { profilePhotoData ->
                updatePhoto(profilePhotoData)
            }
            .catch { throwable ->
                if (throwable is IllegalArgumentException) {
                    // There is no retry here, because the same image would fail the same way.
                    _events.emit(
                        ProfileOverviewEvent.InformImageTooSmallEvent(
                            AlertData(
                                title = resourceProvider.getString(R.string.error),
                                body = AnnotatedString(resourceProvider.getString(R.string.profile_photo_upload_too_small)),
                                positiveButtonText = resourceProvider.getString(R.string.ok),
                                onPositive = { /* Dismiss */ },
                            )
                        )
                    )
                } else {
                    // The retry captures the original URI, so repeated failures each offer another
                    // attempt with that same file.
                    _events.emit(
                        ProfileOverviewEvent.InformImageUploadFailedEvent(
                            AlertData(
                                title = resourceProvider.getString(R.string.error),
                                body = AnnotatedString(resourceProvider.getString(R.string.profile_photo_update_failed)),
                                positiveButtonText = resourceProvider.getString(R.string.retry),
                                onPositive = { doUpload(uri) },
                                onNegative = { /* No-op */ },
                                negativeButtonText = resourceProvider.getString(R.string.cancel),
                            )
                        )
                    )
                }
            }
            .flowOn(dispatcher.io)
            .launchIn(viewModelScope)
    }

    /**
     * Replaces only the ProjectPhotos entry with Ok(value) in a copy of the section map, leaving
     * the other sections as they were. Nothing happens before the first profile is loaded. toMap
     * returns a read-only map for the new model.
     */
    @Synchronized
    fun updateProjectPhotos(value: Boolean) {
        model?.let { profileModel ->
            updateModel(
                profileModel.copy(
                    sections = profileModel.sections.toMutableMap().apply {
                        put(
                            SectionName.ProjectPhotos, ParcelableResult.Ok(
                                SectionData.ProjectPhotos(value)
                            )
                        )
                    }.toMap()
                )
            )
        }

    }

    fun cancelPhotoPrompt() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.PROFILE.description,
            AnalyticsUserAction.PROFILE_PHOTO_CANCEL.description
        )
        _showPhotoPrompt.update { false }
    }

    /**
     * String keys used for intent extras and result passing around this screen.
     */
    companion object {
        const val PROFILE_OVERVIEW_KEY = "PROFILE_OVERVIEW_KEY"
        const val EXTRA_TOAST_MESSAGE = "EXTRA_TOAST_MESSAGE"
        const val EXTRA_PROFILE_MODEL = "EXTRA_PROFILE_MODEL"
        const val EXTRA_PHOTO_MODEL = "EXTRA_PHOTO_MODEL"
        const val EXTRA_PROFILE_PROJECT_PHOTO_UPDATE_VALUE_KEY = "EXTRA_PROFILE_PROJECT_PHOTO_UPDATE_VALUE_KEY"

        const val PROFILE_PROJECT_PHOTO_UPDATE_KEY = "PROFILE_PROJECT_PHOTO_UPDATE_KEY"
        const val PROFILE_PHOTO_UPDATE_KEY = "PROFILE_PHOTO_UPDATE_KEY"


        /**
         * Builds an empty Intent that carries the given model as an extra under
         * EXTRA_PROFILE_MODEL.
         */
        fun createIntent(model: ProfileModel) = Intent()
            .putExtra(EXTRA_PROFILE_MODEL, model)
    }
}
