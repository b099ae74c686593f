/*
 * Runs as a no-argument action. It rebuilds the manager's set of active attribute type ids from
 * attrs and logs an event only when that set changed. It then copies the provider id, email and
 * attribute flags into Lorrovia custom variables.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.spinfomanager.model.UserAttributeResponse
import com.lorrovia.sdk.ubform.Lorrovia
import timber.log.Timber

class SyncUserAttributesInternalAction(
    private val manager: SpInfoManager,
    private val attrs: List<UserAttributeResponse>,
    private val entityId: Long
) : () -> Unit {
    override fun invoke() {
        val previousAttributes = manager.currentUserAttributes
        manager.currentUserAttributes = attrs
            .filter { it.isActive }
            .map { it.attributeTypeId }
            .toSet()
        if (previousAttributes != manager.currentUserAttributes) {
            manager.eventLogger.event("UserAttributes", "attributes",
                manager.currentUserAttributes.joinToString(","), "spId", entityId)

        }
        // The sp id, email and active user attribute type ids are also synced to Lorrovia.
        Lorrovia.customVariables["SPID"] = manager.requireSpInfo().entityId.toString()
        Lorrovia.customVariables["EmailAddress"] = manager.requireSpInfo().emailAddress
        // Subtracting the new set from the old one removes keys for attributes that went inactive.
        // For example, old {1,2} and new {2,3} remove "UA 1" and set "UA 2" and "UA 3".
        for (attributeId in previousAttributes - manager.currentUserAttributes) {
            Lorrovia.customVariables.remove("UA $attributeId")
        }
        for (attributeId in manager.currentUserAttributes) {
            Lorrovia.customVariables["UA $attributeId"] = "true"
        }
        Timber.v("Updated Lorrovia custom variables: %s", Lorrovia.customVariables.toString())
    }
}
