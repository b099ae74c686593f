/*
 * Names, by user id, the associate that a delete call removes.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class DeleteAssociateRequest(
    val userId: Long
)
