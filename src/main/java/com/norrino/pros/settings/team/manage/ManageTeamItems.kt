/*
 * Converts API team users into display rows, deciding per user whether editing is allowed and
 * wiring each row's click to the caller's callback.
 */
package com.norrino.pros.settings.team.manage

import com.norrino.pros.settings.team.models.SPManagementGatewayUser
import com.norrino.pros.userpermissions.AngiUserRole
import com.norrino.pros.userpermissions.PermissionType

internal fun List<SPManagementGatewayUser>.mapToManageTeamItems(
    permissionType: PermissionType,
    onEditMember: (SPManagementGatewayUser) -> Unit,
): List<ManageTeamItem> = map { apiUser ->
    val canBeEdited = when {
        permissionType == PermissionType.FULL_ACCESS && !apiUser.isSelf -> true
        else -> false
    }
    ManageTeamItem(
        userId = apiUser.userId,
        name = apiUser.getDisplayedName(),
        role = AngiUserRole.fromPermissionType(apiUser.permissionType),
        editable = canBeEdited,
        // Only members that can be edited forward the click
        onEditMember = { id -> if (canBeEdited) onEditMember(apiUser) },
    )
}
