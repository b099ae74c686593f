/*
 * Holds customer contact, work category, call status, completion and submitter fields; each
 * defaults to an empty string, zero or false, so it can be built with no arguments.
 */
package com.norrino.pros.ratingsandreviews.model

data class CVRDTO(
    val firstName: String = "",
    val lastName: String = "",
    val customerReferenceId: Int = 0,
    val version: Int = 0,
    val phone: String = "",
    val phoneExt: String = "",
    val email: String = "",
    val workCategory: Int = 0,
    val callStatusId: Int=0,
    val completedMonth: String = "",
    val completedYear: String = "",
    val submitterName: String = "",
    val city: String = "",
    val submit1143email: Boolean = false,
    val beenSentIn1143Template: Boolean = false
)
