package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

/** The file names of the images about to be uploaded. */
data class CreateImagesRequest(val fileNames: Set<String>)
