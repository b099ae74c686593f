package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

/** Loading the city's postal codes started. */
object GetPostalCodesByCityIdRequest

/** The postal codes of [cityName]. */
data class GetPostalCodesByCityIdSuccess(val zipCodes: List<String>, val cityName: String)

/** The city's postal codes could not be loaded. */
object GetPostalCodesByCityIdFailed
