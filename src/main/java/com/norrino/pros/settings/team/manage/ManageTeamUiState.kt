/*
 * Team list state whose defaults describe the loading start: no access, no rows, no error.
 */
package com.norrino.pros.settings.team.manage

import androidx.annotation.StringRes
import com.norrino.pros.R
import com.norrino.pros.userpermissions.PermissionType

data class ManageTeamUiState(
    val permissionType: PermissionType = PermissionType.NO_ACCESS,
    val list: List<ManageTeamItem> = emptyList(),
    val isLoading: Boolean = true,
    val showError: Boolean = false,
    @StringRes
    val primaryButtonResId: Int = R.string.add_team_member,
) {
    /**
     * Derived from permissionType; NO_ACCESS makes both this and isReadOnly false.
     */
    val hasFullAccess: Boolean
        get() = permissionType == PermissionType.FULL_ACCESS
    val isReadOnly: Boolean
        get() = permissionType == PermissionType.READ_ONLY
}
