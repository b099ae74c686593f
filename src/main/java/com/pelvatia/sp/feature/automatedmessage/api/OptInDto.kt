/*
 * Body for saving or reporting whether a provider has opted in.
 */
package com.pelvatia.sp.feature.automatedmessage.api

data class OptInDto(
    val serviceProviderId: Long,
    val optedIn: Boolean
)
