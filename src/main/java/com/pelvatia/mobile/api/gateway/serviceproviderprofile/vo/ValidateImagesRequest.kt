package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

/** The ids of created images whose upload is to be confirmed. */
data class ValidateImagesRequest(val imageIds: List<Long>)
