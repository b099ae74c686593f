/*
 * Defines three access levels for the service-locations screen, each a bundle of UI flags.
 * resolveAccessType picks one from a permission type and its reason.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations.data

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.userpermissions.AngiUserRole
import com.norrino.pros.userpermissions.PermissionReason
import com.norrino.pros.userpermissions.PermissionType

@Instrumented
enum class ServiceLocationsAccessType(
  val modifiable: Boolean = true,
  val toggleShown: Boolean = true,
  val showViewOnlyCall: Boolean = false,
  val showNoAdminBanner: Boolean = false
) {
  /**
   * All defaults apply here: the list is modifiable, the toggle is shown, and neither the call box
   * nor the no-admin banner appears.
   */
  FULL_ACCESS,
  VIEW_ONLY_CUSTOMER_SERVICE(
    modifiable = false,
    toggleShown = false,
    showViewOnlyCall = true
  ),
  VIEW_ONLY_NO_ADMIN(
    modifiable = false,
    showNoAdminBanner = true
  );

  companion object {
    fun resolveAccessType(
      permission: Pair<PermissionType, PermissionReason>
    ): ServiceLocationsAccessType {
      return when {
        // The order of the branches matters. A read-only Associate gets VIEW_ONLY_NO_ADMIN even
        // with a subscription pro type. Any other read-only subscription pro gets customer
        // service. Everything else, including read-only with other pro types, falls to
        // FULL_ACCESS.
        permission.first == PermissionType.READ_ONLY && permission.second.userRole == AngiUserRole.Associate -> {
          VIEW_ONLY_NO_ADMIN
        }
        permission.first == PermissionType.READ_ONLY && permission.second.proType == ProTypeManager.ProType.SUBSCRIPTION -> {
          VIEW_ONLY_CUSTOMER_SERVICE
        }
        else -> FULL_ACCESS
      }
    }
  }
}
