package com.pelvatia.sp.feature.photoedit.domain

import com.pelvatia.mobile.core.media.NativeMedia
import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubScreen

/** Opens the photo editor with the picked photos; the first one is selected. */
class ToPhotoEditHub(vararg val images: NativeMedia) : NavigateTo(PhotoEditHubScreen)
