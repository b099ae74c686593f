/*
 * Holds the render state for the contact screen: a visibility value per section, loader and unread
 * badge, plus the unread count and account owner.
 */
package com.pelvatia.sp.feature.contact.ui

import com.pelvatia.sp.feature.contact.data.AccountOwnerResult

data class ContactALViewModel(
    val contentVisibility: Int,
    val progressVisibility: Int,
    val adLiveChatContainerVisibility: Int,
    val adWithUsContainerVisibility: Int,
    val csmContainerVisibility: Int,
    val busCenterContainerVisibility: Int,
    val articlesAndFaqContainerVisibility: Int,
    val dividerVisibility: Int,
    val accountOwner: AccountOwnerResult?,
    val intercomUnreadCountVisibility: Int,
    val intercomUnreadCount: Int
)
