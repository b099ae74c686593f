/*
 * Event carrying the requested bonded on/off value in toggleOn.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class ToggleBonded (
    val toggleOn: Boolean
)
