package com.pelvatia.sp.ui.imagecrop

import android.net.Uri
import com.pelvatia.sp.interactor.media.MediaInteractor

/** The picked image to crop: where it is, its MIME type, and what it is uploaded as. */
data class ImageCropModel(val uri: Uri, val mimeType: String?, val type: MediaInteractor.Type)
