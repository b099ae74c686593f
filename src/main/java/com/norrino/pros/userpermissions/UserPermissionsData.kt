/*
 * Bundles a user's role, pro type and feature permissions into one value compared by content.
 */
package com.norrino.pros.userpermissions

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.spinfomanager.ProTypeManager

@Instrumented
data class UserPermissionsData(
    val userRole: AngiUserRole,
    val proType: ProTypeManager.ProType,
    val featurePermissionData: FeaturePermissionData
)
