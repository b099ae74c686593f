/*
 * Immutable value carrying one on/off flag for the insured toggle.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class ToggleInsured(val toggleOn: Boolean)
