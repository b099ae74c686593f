/*
 * Holds a credential's id and mutable name, serializable through kotlinx.serialization and as Java
 * Serializable.
 */
package com.norrino.pros.profile.credentials.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Keep
@Serializable
data class Credential(
    val id: Int,
    var name: String
) : JavaSerializable
