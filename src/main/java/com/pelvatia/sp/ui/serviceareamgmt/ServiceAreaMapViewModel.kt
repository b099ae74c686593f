/*
 * Data render reads: attribution flag plus advertising and non-advertising postal codes.
 */
package com.pelvatia.sp.ui.serviceareamgmt

data class ServiceAreaMapViewModel(
    val showAttribution: Boolean,
    val advertisingPostalCodes: List<String>,
    val nonAdvertisingServiceAreaPostalCodes: List<String>)
