/*
 * Action creators for the photo-edit flow, each dispatched as an async action against AppState.
 * Picking a photo from the camera or gallery goes through handleImages, which requests media from
 * nativeMediaOwner on the IO scheduler and dispatches ChooseNewPhoto or an error on the main
 * thread. Uploading is a chain: uploadImage creates an image record from the file name,
 * validateImages confirms that record by its id, and compressBitmapUploadMedia then sends the
 * bitmap through externalMediaApi while the gallery list is refreshed. Rotate and crop hand a
 * mutable copy of the selected bitmap to their screens. Every failure handled here dispatches
 * UploadImageError followed by a network-error snackbar.
 */
package com.pelvatia.sp.feature.photoedit.domain

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ValidateImagesRequest
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.api.ExternalMediaApi
import com.pelvatia.sp.data.media.SPMedia
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.UploadImageError
import com.pelvatia.sp.data.redux.api.mobile.UploadImageRequest
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubScreenAnalytics
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.gallery.GalleryScreenActionCreator
import com.pelvatia.sp.ui.gallery.domain.GalleryRepository
import com.pelvatia.sp.ui.home.HomeScreenAnalytics
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import com.isseiaoki.simplecropview.CropImageView
import com.mlsdev.rximagepicker.Sources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Application-scoped, and the class is itself a CoroutineScope by delegating to the injected
 * coroutineScope.
 */
@ApplicationScope
class PhotoEditActions @Inject constructor(
        private val nativeMediaOwner: NativeMediaOwner,
        val galleryScreenActions: GalleryScreenActionCreator,
        private val externalMediaApi: ExternalMediaApi,
        private val galleryRepository: GalleryRepository,
        val resources: Resources,
        val analytics: ALAnalytics,
        private val coroutineScope: CoroutineScope): CoroutineScope by coroutineScope {

    /**
     * Camera analytics are logged on both sides of dispatching handleImages. The media request
     * inside it delivers its result later on the main thread, so cameraInUse does not wait for a
     * photo.
     */
    fun photoUploadFromCamera() = authedAsyncAction<AppState> {
        HomeScreenAnalytics.photoUploadFromCamera(analytics, currentState)
        dispatch(handleImages(Sources.CAMERA))
        HomeScreenAnalytics.cameraInUse(analytics,currentState)
    }

    fun photoUploadFromGallery() = authedAsyncAction<AppState> {
        HomeScreenAnalytics.photoUploadFromGallery(analytics, currentState)
        dispatch(handleImages(Sources.GALLERY))
    }

    /**
     * Navigates back only when the hub holds one or no media. With two or more, this action
     * dispatches nothing.
     */
    fun deletePhotoTapped() = authedAsyncAction<AppState> {
        if(currentState.photoEditHubState.media.size <= 1){
            dispatch(GoBack())
        }
    }

    /**
     * copy(config, true) gives the rotate screen its own mutable bitmap, so edits there do not
     * change the hub's stored one. selectedMediaIndex must be a valid index into media, and that
     * entry's bitmap must be non-null.
     */
    fun onRotateTapped() = authedAsyncAction<AppState>{
        val index = currentState.photoEditHubState.selectedMediaIndex
        val bitmap: Bitmap? = (currentState.photoEditHubState.media[index]).bitmap
        val bitmapCopy = bitmap!!.copy(bitmap.config, true);
        dispatch(ToPhotoRotateScreen(bitmapCopy))
    }

    /**
     * Same rule as rotate: the crop screen receives a mutable copy of the selected media's bitmap,
     * never the stored instance.
     */
    fun onCropTapped() = authedAsyncAction<AppState>{
        val index = currentState.photoEditHubState.selectedMediaIndex
        val bitmap: Bitmap? = (currentState.photoEditHubState.media[index]).bitmap
        val bitmapCopy = bitmap!!.copy(bitmap.config, true);
        dispatch(ToPhotoCropScreen(bitmapCopy))
    }

    @SuppressLint("CheckResult")
    private fun handleImages(source: Sources) =
            asyncAction<AppState> {
                // A successful result must carry nativeMedia, which is asserted non-null. An
                // unsuccessful result and an error signal both lead to the same two dispatches.
                nativeMediaOwner
                        .requestMediaFrom(source)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            //handle NativeMediaResult
                            if (result.isSuccess) {
                                dispatch(ChooseNewPhoto(result.nativeMedia!!))
                            } else {
                                dispatch(UploadImageError)
                                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                            }
                        }, { e ->
                            dispatch(UploadImageError)
                            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                        })
            }

    //Crop actions
    fun onCropModeButtonTapped(ratio: CropImageView.CropMode) = authedAsyncAction<AppState> {
        dispatch(CropModeChosen(ratio))
    }

    fun setCroppedPhoto(bitmap: Bitmap) = authedAsyncAction<AppState> {
        dispatch(SetCroppedPhoto(bitmap))
    }

    fun uploadImage(spMedia: SPMedia) = coroutineAuthedAsyncAction<AppState> {
        // Without a session sp the action returns quietly, creating nothing and dispatching no
        // error.
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        val spId = sp.id.toLong()

        // The file name is spMedia.name and fileExtension joined exactly as stored, with nothing
        // inserted between them.
        val create = galleryRepository.createImages(spId, CreateImagesRequest(
                setOf(spMedia.name + spMedia.fileExtension)))

        handleResult(create, {
            val response = it.value
            if (response != null) {
                val (savedImages) = response
                // Only the first entry of savedImages is used. Its id and display name, together
                // with the original uri, bitmap and mime type, form the SPMedia that
                // validateImages receives. If the response value is null, nothing is dispatched.
                val (imageId, displayName) = savedImages.iterator().next()
                dispatch(validateImages(SPMedia(spMedia.mediaUri, spMedia.bitmap,
                        spMedia.mimeType, imageId, displayName)))
            }
        }, {
            it.repoError.throwable?.printStackTrace()
            dispatch(UploadImageError)
            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
        })
    }

    fun validateImages(spMedia: SPMedia) = coroutineAuthedAsyncAction<AppState> {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        val spId = sp.id.toLong()
        // UploadImageRequest is dispatched before the repository call, so the in-progress state is
        // already set while validation runs.
        dispatch(UploadImageRequest)

        val validate = galleryRepository.validateImages(spId, ValidateImagesRequest(
                listOf(spMedia.mediaId)))
        handleResult(validate, {
            // On success the bitmap upload and the gallery refresh are dispatched as separate
            // async actions. Analytics then reads the current state at that moment.
            dispatch(compressBitmapUploadMedia(spMedia))
            dispatch(galleryScreenActions.refreshImageList())
            PhotoEditHubScreenAnalytics.photoUploaded(analytics, currentState)
        }, {
            dispatch(UploadImageError)
            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
        })
        //if failure we still go back
        dispatch(GoBack())
    }

    @SuppressLint("CheckResult")
    fun compressBitmapUploadMedia(spMedia: SPMedia) = authedAsyncAction<AppState>{
        // The upload runs on the IO scheduler. Its success is ignored, and only a failure changes
        // state, through the error and snackbar dispatches.
        externalMediaApi.uploadMedia(spMedia)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ /* no-op */ }, {
                    dispatch(UploadImageError)
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                })
    }
}
