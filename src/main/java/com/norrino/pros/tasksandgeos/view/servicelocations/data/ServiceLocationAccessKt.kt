/*
 * Returns a caller-supplied access type as it is, and only looks up the service-locations
 * permission and resolves it when that value is null.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations.data

import com.norrino.pros.userpermissions.ProFeature
import com.norrino.pros.userpermissions.UserPermissionManager

suspend fun UserPermissionManager.resolveAccessTypeOrDefault(
  accessType: ServiceLocationsAccessType?
): ServiceLocationsAccessType {
  return accessType ?: ServiceLocationsAccessType.resolveAccessType(
      getPermissionWithRole(ProFeature.SERVICE_LOCATIONS)
  )
}
