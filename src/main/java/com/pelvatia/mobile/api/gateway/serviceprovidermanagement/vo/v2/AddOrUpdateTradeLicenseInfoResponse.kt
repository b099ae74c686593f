package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2

/** The gateway's answer to a license save; callers read nothing of it. */
class AddOrUpdateTradeLicenseInfoResponse
