/*
 * Pairs one phone number's enabled flag with a toggle callback.
 */
package com.norrino.pros.settings.notifications

data class ContactNumberItem(
    val contactMethodId: Long,
    val phoneNumber: String,
    val enabled: Boolean,
    val onCheckedChange: (Boolean, contactMethodId: Long, phoneNumber: String) -> Unit
)
