package com.pelvatia.mobile.api.gateway.platform.vo

/** The gateway's answer to a reset-password email request; callers read nothing of it. */
class SendResetPasswordEmailResponse
