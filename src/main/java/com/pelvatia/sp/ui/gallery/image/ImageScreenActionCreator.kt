/*
 * Deletes one gallery image as an authenticated async action. It logs analytics, then dispatches
 * request, response or error actions around the repository call. On success it refreshes the
 * gallery list and navigates back; on failure it shows a network-error snackbar. The class acts as
 * a CoroutineScope by forwarding to the injected scope's context.
 */
package com.pelvatia.sp.ui.gallery.image

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageError
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageRequest
import com.pelvatia.sp.data.redux.api.mobile.DeleteImageResponse
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.gallery.GalleryScreenActionCreator
import com.pelvatia.sp.ui.gallery.domain.GalleryRepository
import com.pelvatia.sp.ui.gallery.domain.Image
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

@ApplicationScope
class ImageScreenActionCreator @Inject constructor(
    private val galleryScreenActionCreator: GalleryScreenActionCreator,
    private val galleryRepository: GalleryRepository,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val coroutineScope: CoroutineScope
) : CoroutineScope {

    fun deleteImage(image: Image) = coroutineAuthedAsyncAction {
        ImageScreenAnalytics.onImageDeleted(analytics, currentState)

        // Without a service provider in the session, the action ends before dispatching anything,
        // though the delete analytics event has already been sent.
        val spUid = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        dispatch(DeleteImageRequest)

        // The image id must be non-null; a null id throws here after DeleteImageRequest has been
        // dispatched.
        handleResult(galleryRepository.deleteImages(spUid, listOf(image.id!!)), onSuccess = {
            dispatch(DeleteImageResponse)
            dispatch(galleryScreenActionCreator.refreshImageList())
            dispatch(GoBack())
        }, onFailure = {
            dispatch(DeleteImageError)
            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
        })
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
}
