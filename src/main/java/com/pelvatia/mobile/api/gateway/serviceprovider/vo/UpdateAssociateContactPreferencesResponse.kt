package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** The gateway's answer to a preferences update; callers read nothing of it. */
class UpdateAssociateContactPreferencesResponse
