/*
 * Holds a postal address as a kotlinx-serializable data value.
 */
package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so input missing any field still decodes.
 */
@Serializable
@Keep
data class BusinessAddress(val address1: String="",
                           val address2: String="",
                           val city: String="",
                           val state: String="",
                           val zip: String="")
