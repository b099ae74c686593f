package com.pelvatia.sp.api

import com.pelvatia.sp.data.media.SPMedia
import io.reactivex.Observable

/** Puts a media's bitmap to the upload url it was given (SPMedia.putUrl). */
interface ExternalMediaApi {
    fun uploadMedia(spMedia: SPMedia): Observable<SPMedia>
}
