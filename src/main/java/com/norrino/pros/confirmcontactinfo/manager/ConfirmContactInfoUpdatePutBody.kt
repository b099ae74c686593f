/*
 * Serializable request body holding one contact method id as a Long.
 */
package com.norrino.pros.confirmcontactinfo.manager

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ConfirmContactInfoUpdatePutBody(val contactMethodId: Long)
