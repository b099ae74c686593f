/*
 * Wraps the decoded list of hot zip tasks; a response without that key yields an empty list.
 */
package com.norrino.pros.home.recommendations.zips.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class HotZipsResponse(
    val hotZipTasks: List<HotZipTask> = listOf()
) : Parcelable
