/*
 * Uploads a cropped image as the profile logo and reports progress through dispatched actions.
 * uploadImage dispatches a request action, runs the upload on the io scheduler and handles the
 * result on the main thread. On success it dispatches a response and then either the stored
 * completion action or back navigation. On failure it dispatches an error and a snackbar.
 */
package com.pelvatia.sp.ui.imagecrop

import android.content.res.Resources
import android.net.Uri
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.data.media.SPMedia
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.interactor.media.MediaInteractor
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.editprofilecontactinfo.UploadLogoError
import com.pelvatia.sp.ui.editprofilecontactinfo.UploadLogoRequest
import com.pelvatia.sp.ui.editprofilecontactinfo.UploadLogoResponse
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class ImageCropScreenActionCreator @Inject constructor(
    private val mediaInteractor: MediaInteractor,
    private val resources: Resources,
    private val analytics: ALAnalytics
){
    private val compSub = CompositeDisposable()

        fun uploadImage(
            uri: Uri,
            media: SPMedia
        ) = authedAsyncAction {
            // A call made while the crop state reports loading does nothing, so repeated taps
            // during an upload don't start a second request.
            if (currentState.imageCropScreenState.isLoading) {
                return@authedAsyncAction
            }
            dispatch(UploadLogoRequest(uri))

            // Clearing disposes any earlier upload subscription, so its callbacks can no longer
            // dispatch once the new upload is added.
            compSub.clear()
            compSub.add(
                mediaInteractor.uploadMedia(media, MediaInteractor.Type.PROFILE_LOGO)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        dispatch(UploadLogoResponse(uri))

                        // The completion action is read from the state after UploadLogoResponse
                        // has been dispatched. When none is stored, the screen falls back to
                        // GoBack.
                        if (currentState.imageCropScreenState.onCompleteAction != null) {
                            dispatch(currentState.imageCropScreenState.onCompleteAction!!)
                        } else {
                            dispatch(GoBack())
                        }
                        ImageCropScreenAnalytics.photoUploaded(analytics, currentState)
                    },
                        {
                            // A failed upload dispatches the error action first and then a
                            // snackbar showing the network-error string.
                            dispatch(UploadLogoError)
                            dispatch(
                                ShowSnackbar(
                                    resources.getString(
                                        R.string.snackbar_network_error
                                    ),
                                    0
                                )
                            )
                        })
            )
        }
    
}
