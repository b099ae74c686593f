/*
 * Store action carrying the new value of the switch-businesses toast flag.
 */
package com.pelvatia.sp.feature.switchbusinesses.domain

data class ShowSwitchBusinessesToastRequest(val showToast: Boolean)
