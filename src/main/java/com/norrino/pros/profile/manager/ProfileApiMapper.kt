/*
 * Declares the conversions between the profile's hours and section models and the web service's
 * ProfileApiModel, in both directions; mapping back is suspending and can yield null.
 */
package com.norrino.pros.profile.manager

import com.norrino.pros.profile.models.LeadAfmHours
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.webservice.ProfileApiModel

interface ProfileApiMapper {
    fun buildSection(sectionData: SectionData): ProfileApiModel

    fun buildApiModel(
        afmHours: List<LeadAfmHours>,
        sectionData: List<SectionData>,
    ): ProfileApiModel

    suspend fun mapToProfileModel(profileApiModel: ProfileApiModel): ProfileModel?
}
