/*
 * Stateless singleton for passing wherever any Parcelable value is required.
 */
package com.norrino.pros.utilities

import android.os.Parcelable

@com.newrelic.agent.android.instrumentation.Instrumented
@kotlinx.android.parcel.Parcelize
object ParcelableUnit : Parcelable
