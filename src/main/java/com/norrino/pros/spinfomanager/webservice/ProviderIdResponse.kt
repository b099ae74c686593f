/*
 * Carries only the provider id, read as a Long from providerId.
 */
package com.norrino.pros.spinfomanager.webservice

import com.squareup.moshi.Json

data class ProviderIdResponse(@Json(name = "providerId") val providerId: Long)
