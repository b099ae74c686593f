package com.pelvatia.sp.data.redux.api.mobile

/** Uploading a photo to the business's gallery: started, done, failed. */
object UploadImageRequest

object UploadImageResponse

object UploadImageError

/** Deleting a photo from the business's gallery: started, done, failed. */
object DeleteImageRequest

object DeleteImageResponse

object DeleteImageError
