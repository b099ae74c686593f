package com.pelvatia.sp.data.redux.api.mobile

/** The image screen's pager moved to [position]. */
data class SetCurrentImagePosition(val position: Int)
