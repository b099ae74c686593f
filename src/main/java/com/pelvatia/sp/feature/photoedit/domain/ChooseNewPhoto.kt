package com.pelvatia.sp.feature.photoedit.domain

import com.pelvatia.mobile.core.media.NativeMedia

/** The SP picked image instead of the photos being edited. */
data class ChooseNewPhoto(val image: NativeMedia)
