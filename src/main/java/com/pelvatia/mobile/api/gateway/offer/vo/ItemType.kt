package com.pelvatia.mobile.api.gateway.offer.vo

/** A list item that tells its view type. */
interface ItemType {
    fun getItemType(): Int
}
