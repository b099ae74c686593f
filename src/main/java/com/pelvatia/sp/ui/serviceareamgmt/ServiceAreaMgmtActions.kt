package com.pelvatia.sp.ui.serviceareamgmt

/** The postal code was added to the service area. */
data class SelectServiceArea(val postalCode: String)

/** The postal code was removed from the service area. */
data class DeselectServiceArea(val postalCode: String)

/** Saving the service area started. */
object SaveServiceAreasRequest

/** The service area was saved. */
object SaveServiceAreasSuccess

/** The service area could not be saved. */
object SaveServiceAreasFailed
