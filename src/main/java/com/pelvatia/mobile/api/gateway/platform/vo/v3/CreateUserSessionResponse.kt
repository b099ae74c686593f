package com.pelvatia.mobile.api.gateway.platform.vo.v3

/** The gateway's answer to a user session request; callers only log it. */
class CreateUserSessionResponse
