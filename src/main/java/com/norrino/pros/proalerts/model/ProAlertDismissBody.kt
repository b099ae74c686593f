/*
 * Request body naming the entity and the alert being dismissed.
 */
package com.norrino.pros.proalerts.model

class ProAlertDismissBody(var entityId: Long? = null, var entityHash: String? = null,
                          var alertId: Int? = null)
