package com.pelvatia.mobile.api.gateway.showcase.v1

import com.pelvatia.mobile.api.gateway.showcase.vo.v1.CreateTemplateShowcaseRequest
import com.pelvatia.mobile.api.gateway.showcase.vo.v1.CreateTemplateShowcaseResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

interface ShowcaseGatewayApiV1 {

    /** Creates a showcase from the request's title, description and categories. */
    suspend fun createTemplateShowcase(spId: Long, request: CreateTemplateShowcaseRequest): ApiResult<CreateTemplateShowcaseResponse>
}
