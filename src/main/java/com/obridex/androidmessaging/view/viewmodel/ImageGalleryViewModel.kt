/*
 * Backs an image gallery screen: it resolves a displayable address for each conversation message's
 * image, tracks a loading flag, and sends one-shot share events. imageUrls builds a map from
 * message timestamp to either a local Uri or a temporary remote URL, and getCurrentImageUrl looks
 * up the entry for currentImageItemTimeStamp. shareCurrentMedia uses that entry. It shares a Uri
 * directly, or it downloads the image through Glide, copies it into the app cache and emits a
 * FileProvider Uri. currentImageItemTimeStamp must be set before either lookup or sharing.
 */
package com.obridex.androidmessaging.view.viewmodel

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obridex.androidmessaging.manager.MessagingManagerFactory
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.view.state.MediaGalleryEvent
import com.obridex.androidmessaging.view.state.MediaGalleryUiState
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider
import com.twilio.conversations.extensions.getTemporaryContentUrl

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Entries are keyed by timestamp string, so two messages with the same timestamp collapse into one
 * map entry and the later message wins.
 */
class ImageGalleryViewModel(
    private val imagesList: List<ConversationMessage>,
    private val mediaIntentFactory: MediaIntentFactory = MediaIntentFactory,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) : ViewModel() {

    /**
     * showLoading and hideLoading replace this state by copying it with only isLoading changed.
     */
    private val _uiState = MutableStateFlow(MediaGalleryUiState(true))
    val uiState: StateFlow<MediaGalleryUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val _events = MutableSharedFlow<MediaGalleryEvent>()
    val events: SharedFlow<MediaGalleryEvent> = _events.asSharedFlow()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. It also
     * serves as the Glide cache key when sharing.
     */
    lateinit var currentImageItemTimeStamp: String
    /**
     * Returns null when the timestamp has no entry or the map has not been emitted yet, which
     * includes any time imageUrls has had no collector.
     */
    fun getCurrentImageUrl(): Any? = imageUrls.value[currentImageItemTimeStamp]

    // Generates remote Urls for all the images in the gallery
    val imageUrls: StateFlow<Map<String, Any?>> =
        flow {
            // Each message gets its own async child, so URL lookups run concurrently rather than
            // one after another.
            val mediaUrls = mutableListOf<Deferred<Pair<String, Any?>>>()
            // coroutineScope returns only after every child finishes, so awaitAll below just
            // collects results that are already complete.
            coroutineScope {
                imagesList.forEach { conversationMessage ->
                    mediaUrls.add(
                        async {
                            conversationMessage.timeStamp.toString() to
                                if (conversationMessage.media == null) {
                                    // Messages without remote media fall back to their local
                                    // mediaUri, which may itself be null.
                                    conversationMessage.mediaUri?.takeIf { conversationMessage.media == null }
                                } else {
                                    // Fetching the temporary content URL is a remote call, so it
                                    // runs on the IO dispatcher.
                                    withContext(dispatcherProvider.io) {
                                        try {
                                            conversationMessage.media?.getTemporaryContentUrl()
                                        } catch (e: CancellationException) {
                                            // Cancellation becomes a null entry for this image
                                            // instead of cancelling the map build.
                                            null
                                        } catch (e: Exception) {
                                            // Other failures are recorded when a manager instance
                                            // exists, and the image maps to null so one bad
                                            // message does not fail the whole gallery.
                                            MessagingManagerFactory.getInstance()?.crashlytics?.log("Message media url unavailable")
                                            MessagingManagerFactory.getInstance()?.crashlytics?.recordException(e)
                                            null
                                        }
                                    }
                                }
                        },
                    )
                }
            }
            // Emits one map, for example messages at 100 and 200 give {"100" to uri, "200" to
            // url}. Under WhileSubscribed(5000) the flow stops 5 s after the last collector leaves
            // and re-fetches every URL on restart.
            emit(mediaUrls.awaitAll().toMap())
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            mapOf(),
        )

    private fun showLoading() {
        _uiState.value = _uiState.value.copy(isLoading = true)
    }

    private fun hideLoading() {
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    /**
     * Loading stays visible until the share intent is emitted or a failure is logged.
     */
    fun shareCurrentMedia(appContext: Context) =
        viewModelScope.launch {
            showLoading()
            getCurrentImageUrl().let {
                // A Uri can be shared directly; anything else is downloaded through Glide first
                if (it is Uri) {
                    val uri = Uri.parse(getCurrentImageUrl().toString())
                    hideLoading()
                    _events.emit(MediaGalleryEvent.ShareMedia(mediaIntentFactory.createShareIntent(uri)))
                } else {
                    // asFile downloads the image into Glide's own cache and hands back that file.
                    Glide.with(appContext).asFile()
                        .load(
                            object : GlideUrl(it.toString()) {
                                // Keying the cache by timestamp lets a later share reuse the
                                // cached file even though the temporary URL changes.
                                override fun getCacheKey() = currentImageItemTimeStamp
                            },
                        )
                        .listener(
                            object : RequestListener<File> {
                                override fun onLoadFailed(
                                    error: GlideException?,
                                    model: Any?,
                                    target: Target<File>,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    hideLoading()
                                    Timber.w("Error downloading gallery image to share: error=$error, target=$target")
                                    // Returning true stops Glide from also passing the failure to
                                    // the target.
                                    return true // Suppress error handling since logged
                                }

                                override fun onResourceReady(
                                    resource: File,
                                    model: Any,
                                    target: Target<File>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // Copy resource to local cache, then dispatch to OS
                                    viewModelScope.launch(dispatcherProvider.io) {
                                        // Any exception from creating, copying or wrapping the
                                        // file lands in onFailure rather than escaping the
                                        // coroutine. The image is copied because Glide's cache
                                        // file is not exposed through the FileProvider.
                                        runCatching {
                                            // Create a new temp file in cache so the file can be shared with other apps
                                            val imageFile = File.createTempFile("sharedImage_", ".jpg", appContext.cacheDir)
                                            FileInputStream(resource!!).use { inputStream ->
                                                FileOutputStream(imageFile).use { outputStream ->
                                                    inputStream.copyTo(outputStream)
                                                }
                                            }
                                            // The authority must match a FileProvider declared for
                                            // this package whose paths cover cacheDir, otherwise
                                            // this throws IllegalArgumentException.
                                            FileProvider.getUriForFile(
                                                appContext,
                                                "${appContext.packageName}.contentproviders.MessagingFileProvider",
                                                imageFile,
                                            )
                                        }.onSuccess {
                                            hideLoading()
                                            _events.emit(MediaGalleryEvent.ShareMedia(mediaIntentFactory.createShareIntent(it)))
                                        }.onFailure {
                                            hideLoading()
                                            Timber.e(it, "Sharing media failed: $it")
                                        }
                                    }
                                    // Returning true keeps the resource from the target. The copy
                                    // continues in viewModelScope and is cancelled if the
                                    // ViewModel is cleared.
                                    return true
                                }
                            },
                        )
                        .submit()
                }
            }
        }
}
