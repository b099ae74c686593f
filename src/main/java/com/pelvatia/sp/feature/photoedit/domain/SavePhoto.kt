package com.pelvatia.sp.feature.photoedit.domain

/** Puts the edited photo in place of the selected one. */
object SavePhoto
