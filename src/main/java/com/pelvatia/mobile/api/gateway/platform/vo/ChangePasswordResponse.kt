package com.pelvatia.mobile.api.gateway.platform.vo

/** The gateway's answer to a password change; callers read nothing of it. */
class ChangePasswordResponse
