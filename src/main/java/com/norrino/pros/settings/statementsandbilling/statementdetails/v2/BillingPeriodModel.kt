/*
 * Holds one billing period as a value that can be parcelled on Android and serialized with
 * kotlinx.serialization.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * periodValue may be null, and currentPeriod is false when omitted, including in serialized input
 * that lacks it.
 */
@Parcelize
@Serializable
data class BillingPeriodModel(val periodValue: Long?, val periodDescription:String, val currentPeriod: Boolean = false):Parcelable
