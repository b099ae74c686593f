/*
 * Maps the gateway's Square access-token response to the registration domain's type, keeping only
 * accessToken.
 */
package com.pelvatia.sp.feature.registration.data

import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareAccessTokenResponse as ApiCreateSquareAccessTokenResponse
import com.pelvatia.sp.feature.registration.domain.CreateSquareAccessTokenResponse

fun ApiCreateSquareAccessTokenResponse.toEntity(): CreateSquareAccessTokenResponse = CreateSquareAccessTokenResponse(accessToken)
