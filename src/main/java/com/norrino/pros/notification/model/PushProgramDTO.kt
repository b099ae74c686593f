/*
 * Immutable value pairing a contact method id with a program id and an active flag.
 */
package com.norrino.pros.notification.model

data class PushProgramDTO constructor(
    val contactMethodId: Long,
    val programId: Int,
    val active: Boolean
)
