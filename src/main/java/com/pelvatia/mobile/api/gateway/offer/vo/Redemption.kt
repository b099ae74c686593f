/*
 * Holds one redemption with its offer and service provider, and reports item type 4 through
 * ItemType.
 */
package com.pelvatia.mobile.api.gateway.offer.vo

data class Redemption(
        val redemptionId: Long,
        val redemptionCode: String,
        val price: Double,
        val createDate: String,
        val offer: OfferEntity,
        val serviceProvider: ServiceProvider
) : ItemType {
    override fun getItemType(): Int {
        return 4
    }
}
