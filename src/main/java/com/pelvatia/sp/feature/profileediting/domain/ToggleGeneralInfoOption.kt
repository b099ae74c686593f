/*
 * Event carrying an on/off value and a nullable option string.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class ToggleGeneralInfoOption (
    val toggleOn: Boolean,
    val option: String?
)
