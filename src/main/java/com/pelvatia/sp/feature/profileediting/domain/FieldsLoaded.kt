package com.pelvatia.sp.feature.profileediting.domain

/** Every field of the licensing authority has its view. */
object FieldsLoaded
