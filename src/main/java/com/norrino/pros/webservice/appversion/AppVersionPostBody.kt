/*
 * Request body carrying entity, app, OS, carrier and device details for kotlinx.serialization;
 * installToken may be null.
 */
package com.norrino.pros.webservice.appversion

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionPostBody(
    val entityId: Long,
    val mobileAppId: Int,
    val appVersion: String,
    val osVersion: String,
    val carrier: String,
    val deviceName: String,
    val installToken: String?
)
