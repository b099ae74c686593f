/*
 * Serializable pro package product record; every field has a default, so absent keys decode as
 * empty strings, false, or null.
 */
package com.norrino.pros.settings.statementsandbilling.v2

import kotlinx.serialization.Serializable

@Serializable
data class ProductPackageInfo(
    val proPackageProductId: String = "",
    val proPackageProductType: String = "",
    val isFallbackPackage: Boolean = false,
    val subscriptionDiscountPercent: Long? = null,
    val totalSpendTarget: Long? = null,
    val periodSubscriptionFee: Double? = null,
)
