/*
 * JSON body of the deletion POST, built from spInfo's entityId and companyName.
 */
package com.norrino.pros.settings.deleteaccount.repository

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequestBody(
    val spId: Long,
    val spName: String
)
