package com.pelvatia.sp.feature.registration.domain

/** The registration request ended, whatever its outcome. */
object StopLoading
