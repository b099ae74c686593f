/*
 * Holds two boolean business flags, and since neither has a default, both must be present when
 * decoded.
 */
package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BusinessProfile (val activeForMatch : Boolean,
                            val manualLeadsOn: Boolean)
