/*
 * Holds a spend target update as a kotlinx serializable value; email is written under the key
 * emailTo.
 */
package com.norrino.pros.home.welcome.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UpdateSpendTarget (
    val spId: Long,
    @SerialName("emailTo")
    val email: String,
    val prevCycle: String?,
    val oneCapEnabled: Boolean?,
    val totalSpendTarget: Long,
)
