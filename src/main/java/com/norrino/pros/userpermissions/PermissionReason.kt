/*
 * Pairs an optional user role and pro type, and either one defaults to null.
 */
package com.norrino.pros.userpermissions

import com.norrino.pros.spinfomanager.ProTypeManager

data class PermissionReason(val userRole: AngiUserRole? = null, val proType: ProTypeManager.ProType? = null)
