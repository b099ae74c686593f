/*
 * A team member row: identity, role, editability and edit callback.
 */
package com.norrino.pros.settings.team.manage

import com.norrino.pros.userpermissions.AngiUserRole

data class ManageTeamItem(
    val userId: Long,
    val name: String,
    val role: AngiUserRole,
    val editable: Boolean,
    val onEditMember: (id: Long) -> Unit,
) {
    /**
     * Read from role on each access, never stored.
     */
    val roleTextId: Int
        get() = role.displayedTextId
}
