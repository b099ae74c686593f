package com.pelvatia.mobile.api.gateway.showcase

import com.pelvatia.mobile.api.gateway.showcase.v1.ShowcaseGatewayApiV1

/** The showcase (project) gateway; RealShowcaseGatewayApi implements it. */
interface ShowcaseGatewayApi {
    val v1: ShowcaseGatewayApiV1
}
