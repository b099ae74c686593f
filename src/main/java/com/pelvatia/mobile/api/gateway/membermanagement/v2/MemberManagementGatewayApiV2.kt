package com.pelvatia.mobile.api.gateway.membermanagement.v2

import com.pelvatia.mobile.api.gateway.membermanagement.vo.v2.FavoritesV2
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** Version 2 endpoints of the member management gateway. */
interface MemberManagementGatewayApiV2 {
    suspend fun getFavorites(): ApiResult<FavoritesV2.GetFavoriteServiceProvidersResponse>
}
