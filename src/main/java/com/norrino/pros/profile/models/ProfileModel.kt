/*
 * Holds a provider's profile as a parcelable value, with each section stored as a success or
 * failure result keyed by section name. A profile counts as complete only with a photo plus
 * complete Description and AreasOfExpertise sections.
 */
package com.norrino.pros.profile.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.norrino.pros.TypeAndFunctionMarker
import com.norrino.pros.utilities.ParcelableResult
import kotlinx.android.parcel.Parcelize

@TypeAndFunctionMarker
@Keep
@Parcelize
data class ProfileModel(
        val imageData: ProfilePhoto? = null,
        val name: String = "",
        val viewProfile: Boolean = false,
        val phoneNumber: String = "",
        val leadAfmHours: List<LeadAfmHours>? = null,
        val address: ProfileAddress = ProfileAddress(),
        val sections: Map<SectionName, ParcelableResult<SectionData, Throwable>> = emptyMap()
) : Parcelable {
    private val photoAdded
        get() = imageData != null

    val completeProfile
        get() = photoAdded
                && isSectionComplete(SectionName.Description)
                && isSectionComplete(SectionName.AreasOfExpertise)

    /**
     * A section counts only when it is present, holds an Ok result, and its data reports itself
     * complete; a missing or failed entry yields false.
     */
    private fun isSectionComplete(sectionName: SectionName): Boolean {
        val result = sections[sectionName]
        return result != null && (result is ParcelableResult.Ok) && result.data.isComplete
    }

    /**
     * Callers must know this section loaded successfully, because a missing entry or failed result
     * makes the cast throw.
     */
    fun <T : SectionData> requireSectionData(section: SectionName): T {
        return (sections[section] as ParcelableResult.Ok<T>).data
    }

}
