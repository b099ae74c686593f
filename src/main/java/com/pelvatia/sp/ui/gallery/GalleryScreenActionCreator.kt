/*
 * Lets a user add gallery images from the device library or camera, delete the selected ones, and
 * reload the list, all by dispatching actions to an AppState store. Picks are RxJava streams whose
 * subscriptions are kept in a shared CompositeDisposable until they end. The coroutine actions
 * read the session's provider id and do nothing when it is absent. Each network result dispatches
 * a matching Response or Error action, and most failures also show a network-error snackbar. A
 * successful upload or delete is followed by refreshImageList, so the stored list is fetched
 * again.
 */
package com.pelvatia.sp.ui.gallery

import android.content.res.Resources

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.sp.R
import com.pelvatia.sp.data.media.toSPMedia
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.spprofile.SPGalleryError
import com.pelvatia.sp.data.redux.api.gateway.spprofile.SPGalleryRequest
import com.pelvatia.sp.data.redux.api.gateway.spprofile.SPGalleryResponse
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageError
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageRequest
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageResponse
import com.pelvatia.sp.data.redux.api.mobile.UploadImageError
import com.pelvatia.sp.data.redux.api.mobile.UploadImageRequest
import com.pelvatia.sp.data.redux.api.mobile.UploadImageResponse
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.photoedit.domain.ToPhotoEditHub
import com.pelvatia.sp.interactor.media.MediaInteractor
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.gallery.domain.GalleryRepository
import com.pelvatia.sp.ui.gallery.domain.Image
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import com.mlsdev.rximagepicker.Sources

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

/**
 * Action creator that allows the user to select an image from gallery.
 */
@ApplicationScope
class GalleryScreenActionCreator @Inject constructor(
    private val nativeMediaOwner: NativeMediaOwner,
    internal val mediaInteractor: MediaInteractor,
    internal val analytics: ALAnalytics,
    private val galleryRepository: GalleryRepository,
    internal val resources: Resources,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    /**
     * Holds the live pick and upload subscriptions; each subscription removes itself here when it
     * errors or completes.
     */
    private val subs = CompositeDisposable()

    /**
     * Side effect to prompt the user for a local gallery image.
     */
    fun toPhotoLibrary() = asyncAction<AppState> {
        dispatch(handleImages(Sources.GALLERY))
    }

    /**
     * Side effect to prompt the user for a new photograph.
     */
    fun toTakePhoto() = asyncAction<AppState> {
        dispatch(handleImages(Sources.CAMERA))
    }

    /**
     * Both entry points share this action, and only the source differs: when mobileFlags contains
     * "photoEditHub", the picked media goes to the edit hub; otherwise it is uploaded at once.
     */
    private fun handleImages(source: Sources) = asyncAction<AppState> {
        if (currentState.featureFlagsState.mobileFlags.contains("photoEditHub")) {
            // Declared before assignment so the callbacks below can refer to their own Disposable
            // and delete it from subs when the stream ends.
            lateinit var sub: Disposable
            sub = nativeMediaOwner.requestMediaFrom(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        // A successful result is taken to carry media (the !! throws otherwise),
                        // and it is handed to the edit hub without any upload.
                        dispatch(ToPhotoEditHub(it.nativeMedia!!))
                    } else {
                        // A pick that reports failure is shown to the user the same way as a
                        // stream error: an upload error plus a snackbar.
                        dispatch(UploadImageError)
                        dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                    }
                }, {
                    subs.delete(sub)
                    dispatch(UploadImageError)
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                }, {
                    // The pick always ends here, also when it is cancelled without an image.
                    subs.delete(sub)
                })
            subs.add(sub)
        } else {

            lateinit var sub: Disposable
            sub = nativeMediaOwner.requestMediaFrom(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // Runs on the main thread because of the observeOn above; the request is
                    // dispatched before each upload, and a missing nativeMedia is passed on as
                    // null.
                    dispatch(UploadImageRequest)
                    mediaInteractor.uploadMedia(
                        it.nativeMedia?.toSPMedia(),
                        MediaInteractor.Type.IMAGE_GALLERY
                    )
                }
                .subscribe({
                    // Every successful upload is logged, answered with a response and followed by
                    // a reload, so the new image appears in the list.
                    GalleryScreenAnalytics.photoUploaded(analytics, currentState)
                    dispatch(UploadImageResponse)
                    dispatch(refreshImageList())
                },
                    {
                        subs.delete(sub)
                        dispatch(UploadImageError)
                        dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                    },
                    {
                        // Ends after the upload, or with no upload when the pick is cancelled.
                        subs.delete(sub)
                    })
            subs.add(sub)
        }
    }

    fun deleteSelectedMedia() = coroutineAuthedAsyncAction<AppState> {

        // Without a provider in the session, the action returns before anything is dispatched.
        val spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction

        val imageIds = currentState.galleryScreenState.selectedImages.map {
            // Any selected image without an id makes the !! throw before the delete request is
            // sent.
            it.id!!
        }

        dispatch(DeleteImageRequest)

        // On success, the list is reloaded and edit mode is switched off, so the selection view
        // closes.
        galleryRepository.deleteImages(spId, imageIds).handleResult(
            onSuccess = {
                dispatch(DeleteImageResponse)
                dispatch(refreshImageList())
                dispatch(ChangeGalleryEditMode(false))
            },
            onFailure = {
                dispatch(DeleteImageError)
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
            }
        )
    }

    /**
     * Side effect to fetch the [Image] list and dispatch it to the store.
     */
    fun refreshImageList() = coroutineAuthedAsyncAction<AppState> {

        val spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction

        dispatch(SPGalleryRequest(spId))

        // Images come back reversed before they are dispatched, so the list shows them in the
        // opposite order to the server's; a success with a null value dispatches nothing after the
        // request.
        galleryRepository.getImagesFromServiceProviderId(spId, 100L, 0L).handleResult(
            onSuccess = { result ->
                result.value?.let {
                    dispatch(SPGalleryResponse(it.images.reversed()))
                }
            },
            onFailure = {
                dispatch(SPGalleryError())
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
            }
        )
    }

    /**
     * Does the same fetch as refreshImageList, but the result opens the gallery screen, and a
     * failure shows no snackbar.
     */
    fun goToGallery() = coroutineAuthedAsyncAction<AppState> {

        val spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction

        dispatch(SPGalleryRequest(spId))

        galleryRepository.getImagesFromServiceProviderId(spId, 100L, 0L).handleResult(
            onSuccess = { result ->
                result.value?.let {
                    dispatch(ToGalleryScreen(it.images.reversed()))
                }
            },
            onFailure = {
                dispatch(SPGalleryError())
            }
        )
    }
}
