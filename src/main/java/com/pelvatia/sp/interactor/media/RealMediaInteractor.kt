package com.pelvatia.sp.interactor.media

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ValidateImagesRequest
import com.pelvatia.mobile.api.vo.Media
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.api.ExternalMediaApi
import com.pelvatia.sp.data.media.SPMedia
import com.pelvatia.sp.data.redux.AppState
import io.reactivex.Observable

/**
 * Uploads for the provider selected in the session. A gallery image is created on the profile
 * gateway (which gives its id and upload url), confirmed, then its bitmap is put to that url; a
 * logo gets its upload url from the office-home gateway, then the bitmap is put there.
 */
class RealMediaInteractor(
    private val providerProfileGatewayApi: RxServiceProviderProfileGatewayApi,
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
    private val externalMediaApi: ExternalMediaApi,
    private val store: Store<AppState, Any>
) : MediaInteractor {

    override fun uploadMedia(media: SPMedia?, type: MediaInteractor.Type): Observable<Media> {
        if (media == null) return Observable.error(IllegalArgumentException("No media to upload"))
        val spId = store.currentState().session.sp?.id
            ?: return Observable.error(IllegalStateException("No service provider selected"))
        val fileName = (media.name ?: "") + media.fileExtension
        return when (type) {
            MediaInteractor.Type.IMAGE_GALLERY ->
                providerProfileGatewayApi.createImages(spId, CreateImagesRequest(setOf(fileName)))
                    .toObservable()
                    .flatMap { response ->
                        val created = response.images.first()
                        val toUpload = media.copy(mediaId = created.imageId, putUrl = created.putUrl)
                        providerProfileGatewayApi.validateImages(spId, ValidateImagesRequest(listOf(created.imageId)))
                            .andThen(externalMediaApi.uploadMedia(toUpload))
                    }
                    .map { it.getMedia() }
            MediaInteractor.Type.PROFILE_LOGO ->
                officeHomeGatewayApi.v1.uploadSpCompanyLogo(fileName, spId)
                    .toObservable()
                    .flatMap { response -> externalMediaApi.uploadMedia(media.copy(putUrl = response.url)) }
                    .map { it.getMedia() }
        }
    }
}
