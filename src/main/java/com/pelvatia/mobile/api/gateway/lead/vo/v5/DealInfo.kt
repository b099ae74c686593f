/*
 * Required deal title paired with its price, held as a Double.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v5

data class DealInfo(val title: String, val price: Double)
