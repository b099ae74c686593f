/*
 * Holds a coupon. Only id is required, and expirationDate carries a zone.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

import org.threeten.bp.ZonedDateTime

data class Coupon(
    val id: Long,
    val title: String?,
    val description: String?,
    val expirationDate: ZonedDateTime?
)
