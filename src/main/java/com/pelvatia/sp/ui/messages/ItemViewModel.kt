package com.pelvatia.sp.ui.messages

import androidx.annotation.FontRes
import com.pelvatia.sp.ui.misc.LeadTypeState

/**
 * One conversation row: its last message and sender, in bold while unread.
 */
data class ItemViewModel(
    val dateTime: String,
    val name: String,
    val text: String,
    val spInitials: String,
    @FontRes val font: Int,
    val leadType: LeadTypeState
)
