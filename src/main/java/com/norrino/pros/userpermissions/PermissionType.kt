/*
 * Names three access levels, where only NO_ACCESS fails hasAccess.
 */
package com.norrino.pros.userpermissions

enum class PermissionType {
    READ_ONLY,
    NO_ACCESS,
    FULL_ACCESS;
    fun hasAccess() : Boolean = this == READ_ONLY || this == FULL_ACCESS
    fun hasFullAccess() : Boolean = this == FULL_ACCESS
    fun hasReadOnly() : Boolean = this == READ_ONLY
}
