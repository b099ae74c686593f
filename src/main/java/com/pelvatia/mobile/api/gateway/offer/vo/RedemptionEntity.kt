/*
 * Has the same fields as Redemption, and getItemType also returns 4, so both types report one item
 * type.
 */
package com.pelvatia.mobile.api.gateway.offer.vo

data class RedemptionEntity(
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
