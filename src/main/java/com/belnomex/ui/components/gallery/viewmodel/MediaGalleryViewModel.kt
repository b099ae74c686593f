/*
 * Backs a media gallery screen with UI state and a share action. The slide list and share flag are
 * read from the SavedStateHandle, and the selected slide index is kept in it too, so the index
 * survives process recreation. The state flow combines index and slides, shows a loading state
 * until the first combined value, and keeps running 5 seconds after the last subscriber leaves.
 * setSlideIndex writes the handle, which flows back through the index. shareMedia returns a cold
 * flow that emits one chooser Intent, downloading remote media into the cache directory first, all
 * on the IO dispatcher.
 */
package com.belnomex.ui.components.gallery.viewmodel

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.belnomex.ui.components.gallery.state.MediaGalleryUiState
import com.belnomex.ui.components.gallery.state.MediaSource
import com.belnomex.ui.content.AngiDesignSystemFileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class MediaGalleryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * The default of -1 applies only when the key was not set by navigation arguments or an
     * earlier setSlideIndex call.
     */
    private val selectedSlideIndex = savedStateHandle.getMutableStateFlow(selectedSlideIndexKey, -1)

    val mediaGalleryUiState: Flow<MediaGalleryUiState> =
        combine(
            selectedSlideIndex,
            flow {
                // This emits once per upstream start, so a missing key becomes an empty list, and
                // later writes to mediaKey are not observed while the upstream is running.
                emit(savedStateHandle.get<List<MediaGallerySlideUiState>>(mediaKey))
            }.map { it.orEmpty() }
        ) { slideIndex: Int, media: List<MediaGallerySlideUiState> ->
            MediaGalleryUiState(
                isLoading = false,
                isShareButtonEnabled = shareEnabled,
                mediaSlides = media,
                selectedSlideIndex = slideIndex
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = MediaGalleryUiState(isLoading = true)
        )


    fun setSlideIndex(slideIndex: Int) {
        viewModelScope.launch {
            // getMutableStateFlow is bound to this same key, so this write updates
            // selectedSlideIndex and re-emits the UI state.
            savedStateHandle[selectedSlideIndexKey] = slideIndex
        }
    }

    /**
     * Shares a media item. If the media is a remote URL, it fetches the media to a
     * cache file before creating the share intent. If it's a local URI, it uses it directly.
     */
    fun shareMedia(media: MediaGallerySlideUiState, context: Context): Flow<Intent> = flow {
        // An exception in either branch is logged by the catch below and the flow completes
        // without emitting, so a collector gets no Intent on failure.
        when (media.source) {
            MediaSource.Cache -> {
                // For cached media the content URI is shared as is, and this name is used only as
                // the chooser title.
                val fileName = media.filename ?: "media from Acme"
                val shareIntent = buildShareIntent(
                    title = fileName,
                    uri = media.contentUri,
                    mimetype = media.type.mimetype
                )
                emit(shareIntent)
            }

            MediaSource.Remote -> {
                val url = URL(media.contentUri.toString())
                val connection = url.openConnection() as HttpURLConnection
                // The blocking connect and the copy below are allowed here because the whole flow
                // runs on ioDispatcher.
                connection.connect()

                // get the file extension from the mime type
                val mimeType = connection.contentType
                val extensionFromMimeType = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(mimeType) ?: "jpg"
                val contentDisposition = connection.getHeaderField("Content-Disposition")
                var fileName = if (contentDisposition != null && contentDisposition.contains("filename=")) {
                    // Quotes and any path before the last slash or backslash are dropped, so
                    // filename="dir/photo.png" becomes photo.png, stored as
                    // shared_media_from_acme_<millis>_photo.png.
                    val headerFileName = contentDisposition.substringAfter("filename=").replace("\"", "")
                        .substringAfterLast('/')
                        .substringAfterLast('\\')
                    "shared_media_from_acme_${System.currentTimeMillis()}_${headerFileName}"
                } else {
                    "shared_media_from_acme_${System.currentTimeMillis()}.${extensionFromMimeType}"
                }

                val inputStream: InputStream = connection.inputStream
                val file = File(context.cacheDir, fileName)
                try {
                    // Names such as ../x resolve outside the cache directory, and this check fails
                    // before any file is written.
                    require(file.canonicalFile.parentFile == context.cacheDir.canonicalFile) {
                        "File name must resolve inside the cache directory"
                    }

                    FileOutputStream(file).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                } finally {
                    // The stream is closed and the connection released even when the path check or
                    // the copy throws.
                    inputStream.close()
                    connection.disconnect()
                }

                // Cache files are not readable by other apps, so they are exposed through the
                // FileProvider as a content URI.
                val uri = AngiDesignSystemFileProvider.getUriForFile(context, file)

                val shareIntent = buildShareIntent(
                    title = fileName,
                    uri = uri,
                    mimetype = media.type.mimetype
                )

                emit(shareIntent)
            }
        }
    }.catch { e ->
        Timber.e(e, "Failed to share media")
    }.flowOn(ioDispatcher)


    private fun buildShareIntent(
        title: String,
        uri: Uri,
        mimetype: String
    ): Intent {
        val shareIntent =
            Intent().apply {
                action = Intent.ACTION_SEND
                // Adding the URI as clip data, not only as EXTRA_STREAM, lets the read-permission
                // flag apply to it for the receiving app.
                clipData = ClipData.newRawUri("", uri)
                putExtra(Intent.EXTRA_STREAM, uri)
                type = mimetype
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        return Intent.createChooser(shareIntent, title)
    }

    companion object {
        const val selectedSlideIndexKey = "ARG_SELECTED_SLIDE_INDEX"
        const val mediaKey = "ARG_MEDIA"
        const val shareEnabledKey = "ARG_SHARE_ENABLED"
        const val slideInTransitionEnabledKey = "ARG_SLIDE_IN_TRANSITION_ENABLED"
        const val defaultShareEnabled = true
        const val defaultSlideInTransitionEnabled = false
    }

    val shareEnabled: Boolean by lazy {
        // The handle is read only on first access, and sharing stays enabled when the key is
        // absent.
        savedStateHandle.get<Boolean>(shareEnabledKey) ?: defaultShareEnabled
    }

    val slideInTransitionEnabled: Boolean by lazy {
        savedStateHandle.get<Boolean>(slideInTransitionEnabledKey)
            ?: defaultSlideInTransitionEnabled
    }
}
