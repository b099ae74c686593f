/*
 * After a successful photo upload, records an analytics event, then dispatches UploadImageResponse
 * and the gallery creator's refresh-image-list action.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.vo.Media
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.UploadImageResponse

internal class UploadImageSuccessDispatcher(
        private val creator: HomeScreenActionCreator,
        private val asyncAction: AsyncAction<AppState>
) : (Media) -> Unit {

    override fun invoke(media: Media) {
        // Analytics reads currentState before either dispatch, so it sees the state as it was
        // before UploadImageResponse.
        HomeScreenAnalytics.photoUploaded(creator.analytics, asyncAction.currentState)

        asyncAction.dispatch(UploadImageResponse)
        asyncAction.dispatch(creator.galleryActionCreator.refreshImageList())
    }
}
