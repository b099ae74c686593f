/*
 * Maps a permission type and reason pair onto one of three access levels. Each level carries flags
 * that decide whether services can be edited, whether a call-customer-service option shows, and
 * whether a no-admin banner shows. The constructor defaults describe full access, and the two
 * view-only entries override them.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered.data

import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.userpermissions.AngiUserRole
import com.norrino.pros.userpermissions.PermissionReason
import com.norrino.pros.userpermissions.PermissionType

enum class ServiceOfferedAccessType(
    val modifiable: Boolean = true,
    val showViewOnlyCall: Boolean = false,
    val showNoAdminBanner: Boolean = false,
) {
    FULL_ACCESS,
    VIEW_ONLY_CUSTOMER_SERVICE(
        modifiable = false,
        showViewOnlyCall = true,
    ),
    VIEW_ONLY_NO_ADMIN(
        modifiable = false,
        showNoAdminBanner = true,
    );

    companion object {
        fun fromPermission(permission: Pair<PermissionType, PermissionReason>): ServiceOfferedAccessType =
            when {
                // Order matters here: a read-only Associate gets VIEW_ONLY_NO_ADMIN even on a
                // subscription pro type, because this branch is checked first.
                permission.first == PermissionType.READ_ONLY &&
                        permission.second.userRole == AngiUserRole.Associate -> VIEW_ONLY_NO_ADMIN

                // Any other pair falls to FULL_ACCESS, including read-only pairs that match
                // neither condition.
                permission.first == PermissionType.READ_ONLY &&
                        permission.second.proType == ProTypeManager.ProType.SUBSCRIPTION -> VIEW_ONLY_CUSTOMER_SERVICE

                else -> FULL_ACCESS
            }
    }
}
