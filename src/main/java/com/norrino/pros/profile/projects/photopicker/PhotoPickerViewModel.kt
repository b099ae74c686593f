/*
 * Runs the screen for adding photos to a project album: one StateFlow holds the rows (a header, a
 * camera row, then one row per photo) and a SharedFlow carries one-shot UI actions.
 * bindProjectPhotos shows rows at once and then calls loadProjectPhotos, which rebuilds them from
 * the repository. processImages appends placeholder rows under random UUID keys and uploads them
 * one by one through imageUpload, which swaps each placeholder, found by key, for a finished or
 * error row. photoUploadJob decides whether back and done ask for confirmation, and
 * selectedAlbumId links the photo options sheet to deletePhoto and onAddPhotoDetailsTapped.
 */
package com.norrino.pros.profile.projects.photopicker

import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository
import com.norrino.pros.profile.projects.getLargeDetailUrl
import com.norrino.pros.profile.projects.photopicker.PickerItem.DefaultItem
import com.norrino.pros.profile.projects.photopicker.PickerItem.HeaderItem
import com.norrino.pros.profile.projects.photopicker.PickerItem.PhotoPickerItem
import com.norrino.pros.profile.projects.photopicker.data.ImageTooSmallException
import com.norrino.pros.profile.projects.photopicker.data.UnsupportedImageFormatException
import com.norrino.pros.profile.webservice.data.ProjectPhoto
import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import com.norrino.pros.profile.webservice.data.NewPhotoResponse
import com.norrino.pros.utilities.ImageProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Collections
import java.util.UUID
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PhotoPickerViewModel @Inject internal constructor(
    private val resourceProvider: ResourceProvider,
    internal val projectPhotosRepository: ProfileProjectPhotosRepository,
    internal val imageProvider: ImageProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider,
) :
    ViewModel() {

    companion object {
        /**
         * 1 * 1024 * 1024 = 1,048,576 bytes.
         */
        const val PROJECT_PHOTO_MAX_IMAGE_BYTES = 1 * 1024 * 1024L
        /**
         * A decimal count: 250,000 bytes is below a quarter of the maximum above (262,144 bytes).
         */
        const val PROJECT_PHOTO_MIN_IMAGE_BYTES = 250000L
        const val PROJECT_PHOTO_RESIZE_LARGE_IMAGE_DIMEN = 1000
        /**
         * Analytics labels: the *_SCREEN values are passed as the screen argument of trackClick
         * and trackScreenView, and the rest as the clicked element.
         */
        const val ADD_PHOTOS_SCREEN = "add photos screen"
        const val DONE_BUTTON_TAPPED = "done button"
        const val INTERCOM_LINK_TAPPED = "what photos should i upload"
        const val CAMERA_BUTTON_TAPPED = "camera button"
        const val MORE_ACTIONS_SCREEN = "more actions screen"
        const val MORE_ACTIONS_SET_AS_COVER = "set as cover photos"
        const val MORE_ACTIONS_ADD_PHOTO_DETAILS = "add photo details"
        const val MORE_ACTIONS_DELETE_PHOTO = "Delete photo"
    }

    /**
     * Non-null while the latest processImages batch is running; retries started by retryUpload are
     * not stored here.
     */
    private var photoUploadJob: Job? = null
    /**
     * Holds the albumPhotoId of the row last opened through onPhotoItemSelected; deletePhoto sends
     * 0 when it is null.
     */
    private var selectedAlbumId: Long? = null
    /**
     * Keys of rows whose upload failed. Failures are added on the io dispatcher while removeItem
     * and retryUpload remove keys from UI callbacks, hence the synchronized list.
     */
    private val exceptionList = Collections.synchronizedList(mutableListOf<String>())

    /**
     * Null until bindProjectPhotos; after that it holds the album returned by the latest load or
     * delete.
     */
    internal val _project = MutableStateFlow<ProjectPhotosData?>(null)
    /**
     * Starts as "" and, being started eagerly, follows every non-null album from construction on.
     */
    val title: StateFlow<String> = _project.filterNotNull()
        .map { project -> project.albumName.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * No replay and no buffer: an action emitted while nothing collects is dropped, and emit
     * otherwise suspends until collectors take it.
     */
    private val _event = MutableSharedFlow<PhotoPickerAction>()
    val event: SharedFlow<PhotoPickerAction> = _event.asSharedFlow()

    private val _uiState = MutableStateFlow<List<PickerItem>>(emptyList())
    val uiState = _uiState.asStateFlow()

    /**
     * Wraps emit in a coroutine so that non-suspending callbacks can send actions.
     */
    private fun postEvent(event: PhotoPickerAction) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Shows a placeholder row for each Uri at once, then uploads the images one at a time on the
     * io dispatcher.
     */
    fun processImages(imageUris: List<Uri>) {
        // Only failures recorded from here on decide whether this batch ends with the error toast.
        exceptionList.clear()
        // Starts from the current rows so the placeholders are added after the existing photos.
        val cs = mutableListOf<PickerItem>().apply {
            addAll(_uiState.value)
        }
        // The insertion order of the LinkedHashMap keeps uploads in selection order; for three
        // Uris, three placeholders are appended and uploads run first, second, third.
        val processMap = LinkedHashMap<String, Uri>().apply {
            imageUris.forEach { uri ->
                val key = UUID.randomUUID().toString()
                cs.add(
                    PhotoPickerItem(
                        key = key,
                        showCover = false,
                        state = State.IMAGE_UPLOAD
                    )
                )
                put(key, uri)
            }
        }
        _uiState.value = cs
        // Uploads the selected images one after another
        val job = flow {
            // Each imageUpload flow is cold, and flattenConcat collects them one after another, so
            // an image is only read after the previous upload has ended. imageUpload catches its
            // own errors, so one failure does not stop the rest.
            processMap.forEach { (key, uri) -> emit(imageUpload(uri, key)) }
        }
            .flattenConcat()
            .catch { Timber.e(it) }
            .onCompletion {
                // onCompletion also runs on cancellation, so a batch stopped midway still shows
                // the toast if an earlier image failed.
                if (exceptionList.isNotEmpty()) {
                    _event.emit(PhotoPickerAction.ShowPhotoExceptionToast)
                }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
        photoUploadJob = job
        // A null job tells onBackPressed, onDonePressed and onDoneTapped that they can
        // navigate without the "not yet completed" prompt. Only the latest batch clears it.
        job.invokeOnCompletion { if (photoUploadJob === job) photoUploadJob = null }
    }

    /**
     * Wired as the click handler of the DefaultItem row.
     */
    private fun onCameraTapped() {
        analyticsInterface.trackClick(ADD_PHOTOS_SCREEN, CAMERA_BUTTON_TAPPED)
        postEvent(PhotoPickerAction.ShowBottomSheet)
    }

    /**
     * Builds the ProjectPhoto sent with UpdatePhoto from the response ids and the local Uri; the
     * other fields are fixed values.
     */
    private fun NewPhotoResponse.toProjectPhotoItem(uri: Uri): ProjectPhoto =
        ProjectPhoto(
            "Title",
            null,
            albumPhotoId,
            photoId,
            uri,
            listOf()
        )

    /**
     * Null entries are skipped, and runCatching keeps a failing delete from throwing out of the
     * onCompletion that calls this.
     */
    private fun deleteFiles(vararg files: File?) {
        files.forEach {
            runCatching { it?.let { Timber.d("Deleted ${it.name}: ${it.delete()}") } }
        }
    }

    /**
     * Deletes the photo chosen through onPhotoItemSelected; a missing album or selection is sent
     * as id 0.
     */
    private fun deletePhoto() {
        val projectId = _project.value?.albumId ?: 0
        projectPhotosRepository.deletePhoto(projectId, selectedAlbumId ?: 0)
            .onStart { _event.emit(PhotoPickerAction.ShowLoading) }
            .onCompletion { _event.emit(PhotoPickerAction.HideLoading) }
            .onEach {
                // On success the photo leaves both the album copy in _project and the row list,
                // and the new album is emitted to the screen.
                val photo =
                    _project.value?.photos?.firstOrNull { photo -> photo.albumPhotoId == selectedAlbumId }
                val pos = _project.value?.photos?.toMutableList() ?: mutableListOf()
                photo?.let { pos.remove(it) }
                _project.value = _project.value?.copy(photos = pos)
                _project.value?.let { _event.emit(PhotoPickerAction.UpdateSelectedProject(it)) }
                val items = _uiState.value.toMutableList()
                val itemToDelete =
                    items.firstOrNull { it is PhotoPickerItem && it.albumPhotoId == selectedAlbumId } as? PhotoPickerItem
                itemToDelete?.let { items.remove(it) }
                // The first remaining photo row gets the cover flag. Example: [Header, Default,
                // A(cover), B] with A deleted becomes [Header, Default, B(cover)].
                val updatedCover =
                    items.firstOrNull { it is PhotoPickerItem } as? PhotoPickerItem
                val newList = updatedCover?.let {
                    items.replaceElement(
                        it,
                        it.copy(showCover = true)
                    )
                } ?: items
                _uiState.value = newList
                _event.emit(PhotoPickerAction.ShowPhotoDeleted)
            }
            .catch {
                Timber.e(it)
                _event.emit(PhotoPickerAction.ShowGenericError)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun onDeletePhotoTapped() {
        analyticsInterface.trackClick(MORE_ACTIONS_SCREEN, MORE_ACTIONS_DELETE_PHOTO)
        deletePhoto()
    }

    /**
     * Rows appear at once with only photo ids; loadProjectPhotos then replaces them all. Keys are
     * new UUIDs each time, so a placeholder from a running upload is dropped and its later result
     * finds no row.
     */
    fun bindProjectPhotos(projectPhotosData: ProjectPhotosData) {
        _project.value = projectPhotosData
        val newList = mutableListOf<PickerItem>().apply {
            add(
                HeaderItem(
                    title = resourceProvider.getString(R.string.project_details_add_photo_title),
                    subTitle = resourceProvider.getString(R.string.project_details_add_photo_sub_title),
                    linkText = resourceProvider.getString(R.string.project_details_add_photos_photo_upload_text),
                    onHeaderLinkClick = { onIntercomLinkTapped() }
                )
            )
            add(
                element = DefaultItem(
                    onDefaultImageClick = { onCameraTapped() }
                )
            )
            projectPhotosData.photos.forEach { projectPhoto ->
                val key = UUID.randomUUID().toString()
                add(
                    element = PhotoPickerItem(
                        key = key,
                        photoId = projectPhoto.photoId ?: -1L
                    )
                )
            }
        }
        _uiState.value = newList
        loadProjectPhotos()
    }

    /**
     * Returns a cold flow: the Uri is read into a file, that file goes through
     * resizeImageForUpload, the result is uploaded, and the row under key is updated.
     */
    private fun imageUpload(uri: Uri, key: String): Flow<NewPhotoResponse> {
        // Holders the resize step fills with the files it creates, so onCompletion can delete them
        // after the chain ends.
        val tempFile = Ref.ObjectRef<File>()
        val resizedFile = Ref.ObjectRef<File>()
        return imageProvider.resizeUri(uri)
            .flatMapLatest { file ->
                flow { resizeImageForUpload(file, tempFile, this@PhotoPickerViewModel, resizedFile) }
            }
            .flatMapLatest { file ->
                flow { uploadSelectedImage(file, this@PhotoPickerViewModel) }
            }
            .onEach { uploadPhotoResponse ->
                _uiState.update { updates ->
                val oldItem = updates.firstOrNull { it is PhotoPickerItem && it.key == key } as? PhotoPickerItem
                // If no row has this key (removed, or replaced by a reload), the list is returned
                // unchanged.
                val updatedList = if (oldItem != null) {
                    updates.replaceElement(
                        oldItem,
                        oldItem.copy(
                            photoId = uploadPhotoResponse.photoId,
                            albumPhotoId = uploadPhotoResponse.albumPhotoId,
                            imageUri = uri,
                            state = State.IMAGE_UPLOAD_FINISH,
                            onEditImageClick = ::onPhotoItemSelected
                        )
                    )
                } else {
                    updates
                }
                // Re-marks the first photo row as cover, since an upload can finish while no photo
                // row had the flag.
                val updatedCover =
                    updatedList.firstOrNull { it is PhotoPickerItem } as? PhotoPickerItem
                val newList = updatedCover?.let {
                    updatedList.replaceElement(
                        it,
                        it.copy(showCover = true)
                    )
                } ?: updatedList
                newList
                }
                // Posted even when the row was gone, so the screen still learns of the uploaded
                // photo.
                postEvent(PhotoPickerAction.UpdatePhoto(uploadPhotoResponse.toProjectPhotoItem(uri)))
            }
            // The files from both resize steps are removed on success, failure and cancellation.
            // Either may still be null if the flow ended before it was produced.
            .onCompletion { deleteFiles(tempFile.element, resizedFile.element) }
            .catch { error ->
                Timber.e(error)
                // Recorded for the batch toast in processImages; removeItem and retryUpload take
                // the key out again.
                exceptionList.add(key)
                // The two known exception types get their own row states; any other error gives
                // the generic upload error.
                val errorState = when (error) {
                    is ImageTooSmallException -> State.ERROR_UPLOADING_IMAGE_TOO_SMALL
                    is UnsupportedImageFormatException -> State.ERROR_UPLOADING_IMAGE_FILE_TYPE_UNSUPPORTED
                    else -> State.ERROR_UPLOADING
                }
                // The row keeps the Uri, which retryUpload needs to upload again.
                _uiState.update { updates ->
                val oldItem = updates.firstOrNull { it is PhotoPickerItem && it.key == key } as? PhotoPickerItem
                val updatedList = if (oldItem != null) {
                    updates.replaceElement(
                        oldItem,
                        oldItem.copy(
                            imageUri = uri,
                            state = errorState,
                            onRetryClick = ::retryUpload,
                            onDeleteClick = ::removeItem
                        )
                    )
                } else {
                    updates
                }
                updatedList
                }
            }
    }

    /**
     * Fetches the album (id 0 when none is bound) and replaces every row with the fetched photos,
     * the first one marked as cover.
     */
    fun loadProjectPhotos() {
        val projectId = _project.value?.albumId ?: 0
        projectPhotosRepository.getAlbum(projectId)
            .onEach { photosData ->
                _project.value = photosData
                _event.emit(PhotoPickerAction.UpdateSelectedProject(photosData))
                val newList = mutableListOf<PickerItem>().apply {
                    add(
                        HeaderItem(
                            title = resourceProvider.getString(R.string.project_details_add_photo_title),
                            subTitle = resourceProvider.getString(R.string.project_details_add_photo_sub_title),
                            linkText = resourceProvider.getString(R.string.project_details_add_photos_photo_upload_text),
                            onHeaderLinkClick = { onIntercomLinkTapped() }
                        )
                    )
                    add(
                        element = DefaultItem(
                            onDefaultImageClick = { onCameraTapped() }
                        )
                    )
                    photosData.photos.forEachIndexed { index, projectPhoto ->
                        val key = UUID.randomUUID().toString()
                        // -1 is used when the photo has no id.
                        val photoId = projectPhoto.photoId ?: -1L
                        val albumPhotoId = projectPhoto.albumPhotoId
                        add(
                            element = PhotoPickerItem(
                                key = key,
                                photoId = photoId,
                                albumPhotoId = albumPhotoId,
                                showCover = index == 0,
                                imageUri = projectPhoto.photoUri,
                                imageUrl = projectPhoto.getLargeDetailUrl(),
                                onEditImageClick = ::onPhotoItemSelected,
                                onPhotoClick = ::onPhotoDetailsRequested
                            )
                        )
                    }
                }
                _uiState.value = newList
            }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun trackAddPhotosScreen() {
        analyticsInterface.trackScreenView(ADD_PHOTOS_SCREEN)
    }

    /**
     * While a batch runs, the screen is asked to confirm; the confirm action cancels the batch and
     * then goes back.
     */
    fun onBackPressed() {
        if (photoUploadJob == null)
            postEvent(PhotoPickerAction.Back)
        else
            postEvent(PhotoPickerAction.ShowUploadNotYetCompleted {
                // Cancelling completes the batch's job, which resets photoUploadJob to null.
                photoUploadJob?.cancel()
                postEvent(PhotoPickerAction.Back)
            })
    }

    /**
     * Same confirmation flow as onBackPressed, but closes the screen instead.
     */
    fun onDonePressed() {
        if (photoUploadJob == null)
            postEvent(PhotoPickerAction.Close)
        else
            postEvent(PhotoPickerAction.ShowUploadNotYetCompleted {
                photoUploadJob?.cancel()
                postEvent(PhotoPickerAction.Close)
            })
    }

    /**
     * Only changes the local rows and the failure list; no repository call is made. The first
     * remaining photo row is then marked as cover.
     */
    internal fun removeItem(itemToDelete: PhotoPickerItem) {
        exceptionList.remove(itemToDelete.key)
        _uiState.update { current ->
        val updates = current.toMutableList()
        val adapterItem =
            updates.firstOrNull { it is PhotoPickerItem && it.key == itemToDelete.key } as? PhotoPickerItem
        if (adapterItem != null) {
            updates.remove(adapterItem)
        }
        val updatedCover =
            updates.firstOrNull { it is PhotoPickerItem } as? PhotoPickerItem
        val newList = updatedCover?.let {
            updates.replaceElement(
                it,
                it.copy(showCover = true)
            )
        } ?: updates
        newList
        }
    }

    /**
     * Clears the job reference along with cancelling it, so no stale batch is referenced after the
     * ViewModel ends.
     */
    override fun onCleared() {
        super.onCleared()
        photoUploadJob?.cancel()
        photoUploadJob = null
    }

    /**
     * Logs the done click, then behaves like onDonePressed.
     */
    fun onDoneTapped() {
        analyticsInterface.trackClick(ADD_PHOTOS_SCREEN, DONE_BUTTON_TAPPED)
        if (photoUploadJob == null)
            postEvent(PhotoPickerAction.Close)
        else
            postEvent(PhotoPickerAction.ShowUploadNotYetCompleted {
                photoUploadJob?.cancel()
                postEvent(PhotoPickerAction.Close)
            })
    }

    private fun onIntercomLinkTapped() {
        analyticsInterface.trackClick(ADD_PHOTOS_SCREEN, INTERCOM_LINK_TAPPED)
        postEvent(PhotoPickerAction.ShowIntercomLink)
    }

    /**
     * Stores the row's albumPhotoId for a later delete or details action and tells the options
     * sheet whether the row is the cover.
     */
    internal fun onPhotoItemSelected(item: PhotoPickerItem) {
        analyticsInterface.trackScreenView(MORE_ACTIONS_SCREEN)
        selectedAlbumId = item.albumPhotoId
        postEvent(PhotoPickerAction.ShowPhotoOptions(isCover = item.showCover))
    }

    /**
     * Resets the row to the refresh state, then uploads again from the Uri held by the passed-in
     * item, which was kept when the row was put into its error state.
     */
    internal fun retryUpload(itemToRetry: PhotoPickerItem) {
        exceptionList.remove(itemToRetry.key)
        _uiState.update { updates ->
        val oldItem = updates.firstOrNull { it is PhotoPickerItem && it.key == itemToRetry.key } as? PhotoPickerItem
        val updatedList = if (oldItem != null) {
            updates.replaceElement(
                oldItem,
                oldItem.copy(
                    photoId = null,
                    albumPhotoId = null,
                    imageUri = null,
                    imageUrl = null,
                    state = State.IMAGE_UPLOAD_REFRESH
                )
            )
        } else {
            updates
        }
        updatedList
        }
        // Nothing is launched when the item carries no Uri. A retry runs apart from
        // photoUploadJob, so back and done do not wait for it.
        itemToRetry.imageUri?.let { imageUri ->
            imageUpload(imageUri, itemToRetry.key)
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        }
    }

    fun onAddFromGalleryTapped() {
        postEvent(PhotoPickerAction.OnCameraTapped)
    }

    fun onMoreActionsTapped() {
        postEvent(PhotoPickerAction.OnPhotoLibTapped)
    }

    /**
     * Only logs the click; no cover change is made here.
     */
    fun onSetAsCoverTapped() {
        analyticsInterface.trackClick(MORE_ACTIONS_SCREEN, MORE_ACTIONS_SET_AS_COVER)
    }

    fun onAddPhotoDetailsTapped() {
        analyticsInterface.trackClick(MORE_ACTIONS_SCREEN, MORE_ACTIONS_ADD_PHOTO_DETAILS)
        // The details screen takes the photo's id: that of the row last opened through onPhotoItemSelected.
        val selected = _uiState.value.firstOrNull { it is PhotoPickerItem && it.albumPhotoId == selectedAlbumId } as? PhotoPickerItem
        // albumId gets the row's photoId, or null when no row matches the selection.
        postEvent(PhotoPickerAction.NavigateToPhotoDetails(albumId = selected?.photoId))
    }

    /**
     * Wired as onPhotoClick on loaded rows; the tapped ImageView travels with the action.
     */
    fun onPhotoDetailsRequested(item: PhotoPickerItem, imageView: ImageView) {
        analyticsInterface.trackClick(MORE_ACTIONS_SCREEN, MORE_ACTIONS_ADD_PHOTO_DETAILS)
        postEvent(
            PhotoPickerAction.NavigateToPhotoDetails(
                view = imageView,
                albumId = item.photoId
            )
        )
    }
}
