/*
 * Gallery error value whose isLoading flag defaults to false when omitted.
 */
package com.pelvatia.sp.data.redux.api.gateway.spprofile

data class SPGalleryError(val isLoading: Boolean = false)
