/*
 * Carries one contact record of a user as an immutable value, where every field except id and
 * isPrimary may be null.
 */
package com.pelvatia.mobile.api.gateway.platform.vo

data class UserContactInformation(
    val id: Long,
    val isPrimary: Boolean,
    val email: String?,
    val primaryPhoneNumber: String?,
    val secondaryPhoneNumber: String?,
    val faxNumber: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val website: String?,
    val facebook: String?,
    val twitter: String?,
    val mobilePhoneNumber: String?
    )
