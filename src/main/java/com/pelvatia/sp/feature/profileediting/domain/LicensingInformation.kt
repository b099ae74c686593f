/*
 * Holds the trade licenses of a profile; toEntity fills this list from the gateway's licenses.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class LicensingInformation(val tradeLicenseInformation: List<TradeLicenseInformation>)
