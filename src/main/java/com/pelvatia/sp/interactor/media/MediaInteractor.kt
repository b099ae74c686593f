package com.pelvatia.sp.interactor.media

import com.pelvatia.mobile.api.vo.Media
import com.pelvatia.sp.data.media.SPMedia
import io.reactivex.Observable

/** Uploads a picked image as the provider's logo or into its gallery. */
interface MediaInteractor {

    enum class Type { PROFILE_LOGO, IMAGE_GALLERY }

    /** Emits the uploaded media; a null [media] ends in an error. */
    fun uploadMedia(media: SPMedia?, type: Type): Observable<Media>
}
