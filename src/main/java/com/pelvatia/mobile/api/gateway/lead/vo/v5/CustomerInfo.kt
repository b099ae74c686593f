/*
 * Immutable contact record for a lead's customer. Only userId is required, and every other field,
 * including the masking flags, may be null.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v5

data class CustomerInfo(val userId: Long,
                        val firstName: String?,
                        val lastName: String?,
                        val emailAddress: String?,
                        val phoneNumber: String?,
                        val address: Address?,
                        val isMaskedPhone: Boolean?,
                        val isMaskedPhoneActive: Boolean?)
