/*
 * Immutable value holding every field a create-member request carries.
 */
package com.pelvatia.mobile.api.gateway.membermanagement.vo

/**
 * Email, source and two Boolean flags are required; createLegacyMembership may be null, giving it
 * three states.
 */
data class CreateMemberRequest(val email: String, val password: String?, val firstName: String?, val lastName: String?,
                               val phoneNumber: String?, val address: NewMemberAddress?, val acceptMembershipAgreement: Boolean,
                               val optInNotifications: Boolean, val source: String, val createLegacyMembership: Boolean?)
