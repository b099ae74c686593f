/*
 * Immutable value holding one contact entry's names, phone and fax numbers, email, website and
 * social fields, plus a non-null id.
 */
package com.pelvatia.mobile.api.gateway.membermanagement.vo

/**
 * Every property except id and isPrimary is a nullable String, so any may be absent; data-class
 * equality compares all thirteen properties.
 */
data class FavoritesContactInformationDto(val website: String?,
                                val secondaryPhoneNumber: String?,
                                val middleName: String?,
                                val email: String?,
                                val primaryPhoneNumber: String?,
                                val lastName: String?,
                                val firstName: String?,
                                val id: Long,
                                val facebook: String?,
                                val mobilePhoneNumber: String?,
                                val isPrimary: Boolean,
                                val twitter: String?,
                                val faxNumber: String?)
