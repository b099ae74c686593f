/*
 * Serializable request body holding one SMS address string, kept through code shrinking by @Keep.
 */
package com.norrino.pros.confirmcontactinfo.manager

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ConfirmContactInfoAssignPutBody(val smsAddress: String)
