/*
 * Holds the sender initials, the time text and the ownership flag shared by message models.
 */
package com.pelvatia.sp.ui.messagedetails

data class MessageDetails(
    val initials: CharSequence,
    val dateTime: CharSequence,
    val isMine: Boolean
)
