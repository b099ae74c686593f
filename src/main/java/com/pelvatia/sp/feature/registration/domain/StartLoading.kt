package com.pelvatia.sp.feature.registration.domain

/** A registration request is running; the forms show their progress indicator. */
object StartLoading
