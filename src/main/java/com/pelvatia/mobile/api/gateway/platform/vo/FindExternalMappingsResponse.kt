package com.pelvatia.mobile.api.gateway.platform.vo

/** The mappings found; callers read nothing of it. */
class FindExternalMappingsResponse
