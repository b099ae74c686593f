package com.norrino.pros.tasksandgeos.view.servicesoffered.data

import com.norrino.pros.userpermissions.ProFeature
import com.norrino.pros.userpermissions.UserPermissionManager

/**
 * If accessTypeInEdit == null try to resolve the access type from user permissions
 * Otherwise keep the same access type
 */
suspend fun UserPermissionManager.resolveAccessType(
    accessTypeInEdit: ServiceOfferedAccessType?,
): ServiceOfferedAccessType =
    accessTypeInEdit ?: ServiceOfferedAccessType.fromPermission(
        getPermissionWithRole(ProFeature.SERVICES_AND_TASKS)
    )
