package com.pelvatia.sp.data.redux.api.mobile

/** The business hours are being saved. */
object SaveHoursRequest

/** The business hours could not be saved. */
object SaveHoursError
