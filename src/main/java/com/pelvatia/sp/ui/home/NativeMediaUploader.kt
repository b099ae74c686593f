/*
 * Starts an image upload for a native media result. It dispatches UploadImageRequest and
 * ToGalleryScreenFromRefresh, then returns the media interactor's upload stream for the caller to
 * subscribe to.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.media.NativeMediaResult
import com.pelvatia.mobile.api.vo.Media
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.media.toSPMedia
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.UploadImageRequest
import com.pelvatia.sp.interactor.media.MediaInteractor
import com.pelvatia.sp.ui.gallery.ToGalleryScreenFromRefresh
import io.reactivex.ObservableSource

internal class NativeMediaUploader(
        private val asyncAction: AsyncAction<AppState>,
        private val creator: HomeScreenActionCreator
) : (NativeMediaResult) -> ObservableSource<out Media> {

    override fun invoke(result: NativeMediaResult): ObservableSource<out Media> {
        // Both actions go out as soon as invoke runs, before the returned source is subscribed.
        asyncAction.dispatch(UploadImageRequest)
        asyncAction.dispatch(ToGalleryScreenFromRefresh)
        // A null nativeMedia is passed on as null instead of failing here; the upload uses the
        // IMAGE_GALLERY type.
        return creator.mediaInteractor.uploadMedia(result.nativeMedia?.toSPMedia(),
                MediaInteractor.Type.IMAGE_GALLERY)
    }
}
