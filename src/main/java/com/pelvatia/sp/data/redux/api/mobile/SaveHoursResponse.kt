package com.pelvatia.sp.data.redux.api.mobile

/** The business hours were saved. */
object SaveHoursResponse
