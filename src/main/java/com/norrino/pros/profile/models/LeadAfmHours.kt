/*
 * Parcelable hours entry; every field except isActive is nullable, defaults to null and can be
 * left out.
 */
package com.norrino.pros.profile.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class LeadAfmHours(
    val dayOfWeek: Int? = null,
    val startTime: Int? = null,
    val endTime: Int? = null,
    val spId: Long? = null,
    val hourTypeId: Int? = null,
    val isActive: Boolean
) : Parcelable
