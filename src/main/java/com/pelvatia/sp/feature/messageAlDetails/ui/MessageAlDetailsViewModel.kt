/*
 * An immutable snapshot that render applies in one pass; contactInfoToolbarButtonVisibility is
 * assigned directly to View.visibility.
 */
package com.pelvatia.sp.feature.messageAlDetails.ui

import com.pelvatia.sp.feature.messageAlDetails.domain.MessageAlModel

data class MessageAlDetailsViewModel(
        val messages: List<MessageAlModel>,
        val progressVisible: Boolean,
        val isError: Boolean,
        val title: String,
        val contactInfoToolbarButtonVisibility: Int
)
