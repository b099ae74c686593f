/*
 * A plain value holder for a reason's name, description and numeric value.
 */
package com.obridex.androidmessaging.v2.core.data.error

data class TwilioErrorReason(
    val name: String,
    val description: String,
    val value: Int,
)
