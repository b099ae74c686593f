package com.pelvatia.mobile.api.gateway.platform.vo

/** The signed-in subject of a session and its entitlements. */
data class Subject(
    val entitlements: List<String>?
)
