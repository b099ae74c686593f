/*
 * Holds one record of customer contact, task and completion details as an immutable value that
 * kotlinx.serialization can encode and decode.
 */
package com.norrino.reviews.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CVRDTO(
    val firstName                  : String  = "",
    val lastName                   : String  = "",
    val customerReferenceId        : Int     = 0,
    val version                    : Int     = 0,
    val phone                      : String  = "",
    val phoneExt                   : String  = "",
    val email                      : String  = "",
    val workCategory               : Int     = 0,
    val callStatusId               : Int     = 0,
    val completedMonth             : String  = "",
    val completedYear              : String  = "",
    val submitterName              : String  = "",
    val taskDescription            : String  = "",
    val city                       : String  = "",
    val submit1143email            : Boolean = false,
    val beenSentIn1143Template     : Boolean = false
)
