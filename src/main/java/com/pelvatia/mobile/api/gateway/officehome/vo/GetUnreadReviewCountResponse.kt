package com.pelvatia.mobile.api.gateway.officehome.vo

data class GetUnreadReviewCountResponse(val total: Long)
