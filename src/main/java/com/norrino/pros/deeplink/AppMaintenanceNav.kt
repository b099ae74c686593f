/*
 * Maps the rooted-device flag and maintenance treatment to a routing destination, checking root
 * status first.
 */
package com.norrino.pros.deeplink

import com.norrino.sharedcomponents.split.SplitTreatment

internal fun resolveAppMaintenanceNav(
    isRooted: Boolean,
    maintenanceTreatment: SplitTreatment
): RoutingViewModel.Companion.RoutingNav = when {
    // Root wins: rooted with OnTreatment still yields DEVICE_ROOTED.
    isRooted -> RoutingViewModel.Companion.RoutingNav.DEVICE_ROOTED
    maintenanceTreatment == SplitTreatment.OnTreatment -> RoutingViewModel.Companion.RoutingNav.APP_MAINTENANCE
    else -> RoutingViewModel.Companion.RoutingNav.VALID
}
