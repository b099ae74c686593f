/*
 * Holds one contact preference as a key string with an on/off flag.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

data class UserContactPref(val key: String, val enabled: Boolean)
