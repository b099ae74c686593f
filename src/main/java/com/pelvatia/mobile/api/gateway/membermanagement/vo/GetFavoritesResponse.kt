package com.pelvatia.mobile.api.gateway.membermanagement.vo

/** The member's favorites; callers read nothing of it. */
class GetFavoritesResponse
