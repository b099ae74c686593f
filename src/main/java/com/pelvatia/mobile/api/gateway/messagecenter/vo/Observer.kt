/*
 * Identifies an observer by its entity type and numeric entity id.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.vo

import com.pelvatia.mobile.api.gateway.vo.EntityType

data class Observer(
   val entityType: EntityType,
   val entityId: Long
)
