package com.pelvatia.sp.feature.mybusiness.domain

/** The profile of spId is being loaded for the given postal code. */
data class MyBusinessProfileRequest(val spId: Long, val zipCode: String)
