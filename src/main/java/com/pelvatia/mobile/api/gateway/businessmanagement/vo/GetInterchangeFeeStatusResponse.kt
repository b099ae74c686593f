package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** Whether the service provider has accepted the interchange fee; null when it was never asked. */
data class GetInterchangeFeeStatusResponse(
    val interchangeFeeAccepted: Boolean?
)
