package com.norrino.pros.profile.projects.editphoto

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository
import com.norrino.pros.profile.webservice.data.EditPhotoMetadataRequestBody
import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EditPhotoViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val repository: ProfileProjectPhotosRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    // keeps track of how many times we rotated the image
    private var rotationInterval = 0

    /*
     * One time events emitted by this ViewModel represented by @EditPhotoEffect
     */

    private val _event = MutableSharedFlow<EditPhotoEffect>()
    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    val event: SharedFlow<EditPhotoEffect> = _event.asSharedFlow()

    // photo title, setting via public setter function, which will be used in edit photo call
    private var title = ""

    // photo description, setting via public setter function, which will be used in edit photo call
    private var description = ""

    // local property of the currently selected project
    private val _project = MutableStateFlow<ProjectPhotosData?>(null)

    /**
     * Emits nothing past the initial EditPhotoUiState() until selectProject has been called and
     * PHOTO_ID holds a non-null value, so the ids read by the actions stay at their defaults until
     * then.
     */
    val uiState: StateFlow<EditPhotoUiState> = combine(
        _project.filterNotNull(),
        savedStateHandle.getStateFlow<Long?>(PHOTO_ID, null).filterNotNull(),
        savedStateHandle.getStateFlow(TRANSITION_NAME, "")
    ) { project, photoId, transitionName ->
        val photo = project.photos?.firstOrNull { it.photoId == photoId }
        EditPhotoUiState(
            albumId = project.albumId ?: 0L,
            albumPhotoId = photo?.albumPhotoId ?: 0L,
            photoId = photoId,
            transitionName = transitionName,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = EditPhotoUiState()
    )

    /**
     * Delete selected photos from project
     */
    fun deletePhoto() {
        repository.deletePhoto(
            albumId = uiState.value.albumId,
            albumPhotoId = uiState.value.albumPhotoId
        ).onStart {
            _event.emit(EditPhotoEffect.ShowLoading)
        }.onCompletion {
            // Runs before the downstream catch, so HideLoading comes before ShowGenericError.
            _event.emit(EditPhotoEffect.HideLoading)
        }.onEach {
            // A photo is matched only when the held project is the album being shown.
            val selectedPhoto = _project.value.takeIf {
                it?.albumId == uiState.value.albumId
            }?.photos?.firstOrNull {
                it.albumPhotoId == uiState.value.albumPhotoId
            }

            // remove the deleted photo from the local copy of the project
            val updatedPhotos = _project.value?.photos?.toMutableList() ?: mutableListOf()
            // If nothing matched, the list is unchanged but the project is still published and the
            // screen still navigates back.
            selectedPhoto?.let {
                updatedPhotos.remove(it)
            }
            _project.value = _project.value?.copy(
                photos = updatedPhotos
            )

            // publish the updated project
            _project.value?.let {
                _event.emit(
                    EditPhotoEffect.UpdateSelectedProject(it)
                )
            }

            // finally navigate back
            _event.emit(EditPhotoEffect.NavigateBack)
        }.catch {
            Timber.e(it)
            _event.emit(EditPhotoEffect.ShowGenericError)
        }.flowOn(dispatcherProvider.IO).launchIn(this@EditPhotoViewModel.viewModelScope)
    }

    /**
     * Edit metadata for specific photo
     */
    fun editPhotoMetadata() {
        repository.editPhotoMetadata(
            photoId = uiState.value.photoId, EditPhotoMetadataRequestBody(title, description)
        ).onCompletion {
            // This hides the loading shown by onSaveButtonClick, because this call emits no
            // ShowLoading of its own. It runs on success and on failure.
            _event.emit(EditPhotoEffect.HideLoading)
        }.onEach {
            val photos = _project.value?.photos ?: listOf()
            val element = photos.firstOrNull { photo -> photo.photoId == it?.photoId }
            val updatedPhotos = if (element == null) {
                photos
            } else {
                val data = it
                // A null title in the response clears the title, while null photoUrls keep the
                // existing ones.
                val replacement = element.copy(
                    title = data?.title, photoUrls = data?.photoUrls ?: element.photoUrls
                )
                photos.replaceElement(element, replacement)
            }
            // Only the published copy carries the edit, and _project keeps its previous photos.
            _project.value?.copy(photos = updatedPhotos)?.let {
                _event.emit(EditPhotoEffect.UpdateSelectedProject(it))
            }
            _event.emit(EditPhotoEffect.SetResult)
        }.catch {
            Timber.e(it)
            _event.emit(EditPhotoEffect.ShowGenericError)
        }.flowOn(dispatcherProvider.IO).launchIn(this@EditPhotoViewModel.viewModelScope)
    }

    fun onCancelClick() {
        postEvent(EditPhotoEffect.NavigateBack)
    }

    fun onBackClick() {
        postEvent(EditPhotoEffect.NavigateBack)
    }

    /**
     * Show dialog prompting users to confirm delete action.
     */
    fun onDeleteButtonClick() {
        postEvent(EditPhotoEffect.ShowDeleteConfirmationDialog)
    }

    /**
     * Update [description] to be used in API call.
     */
    fun setDescription(value: String) {
        this.description = value
    }

    /**
     * Update [title] to be used in API call.
     */
    fun setTitle(value: String) {
        this.title = value
    }

    fun onRotateClick() {
        // Cycles 0, 1, 2, 3, 0, so four clicks bring the count back to 0 and saving then makes no
        // rotate call.
        if (rotationInterval == 3) {
            rotationInterval = 0
        } else {
            rotationInterval++
        }
        postEvent(EditPhotoEffect.RotatePhoto)
    }

    /**
     * Rotate requests are made one at a time through flow emission, followed by the metadata edit.
     */
    fun onSaveButtonClick() {
        // flattenConcat collects each rotate flow to the end before starting the next, so three
        // clicks give three rotateImage calls made one after another.
        flow {
            if (rotationInterval == 0) {
                // photo has not been rotated edit metadata call only
                emit(flowOf(Unit))
            } else {
                // this means user did rotate the photo, so we make rotate photo call, first
                // equal to rotation interval
                repeat(rotationInterval) {
                    // The repository's call follows the pro's id, so one answer is taken and the flow ends
                    emit(repository.rotateImage(uiState.value.photoId).take(1))
                }
            }
        }.flattenConcat()
            .onStart {
                _event.emit(EditPhotoEffect.ShowLoading)
            }
            .onCompletion {
                // onCompletion also runs when a rotate call fails, so the metadata edit is still
                // started before catch emits ShowGenericError.
                editPhotoMetadata()
            }
            .catch {
                Timber.e(it)
                _event.emit(EditPhotoEffect.ShowGenericError)
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Post [event] to flow.
     */
    fun postEvent(event: EditPhotoEffect) {
        // Launched so that non-suspending UI callbacks can post events.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun selectProject(selectedProject: ProjectPhotosData) {
        _project.value = selectedProject
    }

    companion object {
        // Keys to retrieve data from SavedStateHandle
        const val PHOTO_ID = "photoId"
        const val TRANSITION_NAME = "transitionName"
    }
}
