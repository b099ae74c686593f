package com.pelvatia.sp.data.redux.api.gateway.spprofile

import com.pelvatia.sp.ui.gallery.domain.Image

/** The provider's gallery images were asked for. */
data class SPGalleryRequest(val spId: Long)

/** The provider's gallery images arrived. */
data class SPGalleryResponse(val images: List<Image>)
