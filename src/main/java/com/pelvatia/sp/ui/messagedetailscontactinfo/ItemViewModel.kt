package com.pelvatia.sp.ui.messagedetailscontactinfo

import androidx.annotation.DrawableRes
import com.pelvatia.sp.ui.misc.LeadTypeState

/**
 * One row of the contact info list: the name, a contact detail or a lead.
 */
sealed interface ItemViewModel

data class NameItemViewModel(val label: String) : ItemViewModel

/**
 * A tappable contact detail (phone, email or address) with its icon.
 */
data class DetailItemViewModel(
    @DrawableRes val icon: Int,
    val label: String,
    val tapped: () -> Unit
) : ItemViewModel

/**
 * A lead of the contact; only the first one shows the "leads" heading.
 */
data class LeadItemViewModel(
    val type: LeadTypeState,
    val claimedOn: String,
    val description: String,
    val location: String,
    val headingVisibility: Int
) : ItemViewModel
