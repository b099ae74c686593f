package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

/** A named property of a profile; ServiceProviderPropertyConverter reads it as a string or a boolean one. */
interface ServiceProviderProperty
