/*
 * Holds one task for kotlinx.serialization, which stores the id under the key "oid" and the name
 * under "name".
 */
package com.norrino.pros.data.tasks

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep()
data class TaskJson(
    @SerialName("oid")
    val oId: Long,
    val name: String,
) {

    /**
     * Alias of [name].
     */
    val copyOfName get() = name

    /**
     * Alias of [oId].
     */
    val copyOfOID get() = oId

}
