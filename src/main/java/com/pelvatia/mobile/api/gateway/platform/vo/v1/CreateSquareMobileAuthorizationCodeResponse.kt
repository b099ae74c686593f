package com.pelvatia.mobile.api.gateway.platform.vo.v1

/** The gateway's answer to a Square authorization code request; callers read nothing of it. */
class CreateSquareMobileAuthorizationCodeResponse
