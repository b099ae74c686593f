/*
 * Display data held in AttachmentAlMessageModel.details: initials, date-time text and an isMine
 * flag.
 */
package com.pelvatia.sp.feature.messageAlDetails.domain

data class MessageAlDetails(
    val initials: CharSequence,
    val dateTime: CharSequence,
    val isMine: Boolean
)
