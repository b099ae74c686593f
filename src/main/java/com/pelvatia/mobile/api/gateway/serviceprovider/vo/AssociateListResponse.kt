package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** A service provider's associates; callers read nothing of it yet. */
class AssociateListResponse
