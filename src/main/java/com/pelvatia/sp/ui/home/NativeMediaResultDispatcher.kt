/*
 * Routes the result of a native media pick: success opens the photo edit hub with the picked
 * media, and failure marks the image upload as failed and shows a network-error snackbar.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.media.NativeMediaResult
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.UploadImageError
import com.pelvatia.sp.feature.photoedit.domain.ToPhotoEditHub
import com.pelvatia.sp.ui.snackbar.ShowSnackbar

internal class NativeMediaResultDispatcher(
        private val asyncAction: AsyncAction<AppState>,
        private val creator: HomeScreenActionCreator
) : (NativeMediaResult) -> Unit {

    override fun invoke(result: NativeMediaResult) {
        if (result.isSuccess) {
            // isSuccess is taken to mean nativeMedia is set; a success with null media throws
            // here.
            asyncAction.dispatch(ToPhotoEditHub(result.nativeMedia!!))
        } else {
            asyncAction.dispatch(UploadImageError)
            // The snackbar text is read from creator.resources each time a failure arrives.
            asyncAction.dispatch(
                    ShowSnackbar(
                            creator.resources.getString(R.string
                                    .snackbar_network_error),
                            0)
            )
        }
    }
}
