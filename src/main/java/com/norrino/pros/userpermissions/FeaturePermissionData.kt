/*
 * Nested maps give a PermissionType by pro type, then user role, then feature.
 */
package com.norrino.pros.userpermissions

import com.norrino.pros.spinfomanager.ProTypeManager

data class FeaturePermissionData(val spType: Map<ProTypeManager.ProType, Map<AngiUserRole, Map<ProFeature, PermissionType>>>)
