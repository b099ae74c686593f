package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** How to reach a lead's member. */
data class LeadMemberContactInfo(
    val address: LeadAddress?
)
