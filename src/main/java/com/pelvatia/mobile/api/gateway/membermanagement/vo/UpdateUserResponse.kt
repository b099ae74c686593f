package com.pelvatia.mobile.api.gateway.membermanagement.vo

/** The gateway's answer to a user update; callers read nothing of it. */
class UpdateUserResponse
