package com.pelvatia.mobile.api.gateway.platform.vo

/** The gateway's answer to a sign-out; callers read nothing of it. */
class LogoutResponse
