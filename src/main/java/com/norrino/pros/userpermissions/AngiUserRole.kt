/*
 * Pairs the permission and access strings with the Admin and Associate roles and their display
 * text, and looks up a role from either string.
 */
package com.norrino.pros.userpermissions

import androidx.annotation.StringRes
import com.norrino.pros.R

enum class AngiUserRole (
    val permissionType: String,
    val accessType: String,
    @StringRes val displayedTextId: Int
) {
    Admin("AngiLeadsAdmin","admin", R.string.manage_team_admin),
    Associate("AngiLeadsAssociate", "associate",R.string.manage_team_associate);

    companion object {
        /**
         * The match is case-sensitive, and anything unmatched falls back to Associate: "admin"
         * gives Admin, but "Admin" gives Associate.
         */
        fun fromAccessType(role: String): AngiUserRole = entries.firstOrNull { it.accessType == role } ?: Associate

        fun fromPermissionType(role: String): AngiUserRole = entries.firstOrNull { it.permissionType == role } ?: Associate
    }
    fun isAdmin() : Boolean = this == Admin
}
