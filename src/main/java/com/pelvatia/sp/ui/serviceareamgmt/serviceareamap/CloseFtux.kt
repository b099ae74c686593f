package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

/**
 * The first-time explanation of the service area map was dismissed.
 */
object CloseFtux
