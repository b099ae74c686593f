/*
 * Names the profile's sections, pairing each with a string resource for its title and a fixed
 * event label.
 */
package com.norrino.pros.profile.models

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.norrino.pros.R

/**
 * Event labels are literals, not derived from entry names, so renaming an entry leaves its label
 * unchanged, as HealthAndSafety's "&" shows.
 */
@Keep
enum class SectionName(
    @StringRes val displayText: Int,
    val clickEvent: String
) {
    /**
     * Description and AreasOfExpertise are the two sections ProfileModel checks when deciding
     * whether a profile is complete.
     */
    Description(
        R.string.profile_section_description,
        "Profile: Description"
    ),
    BusinessDetails(
        R.string.profile_section_business_highlights,
        "Profile: Business Details"
    ),
    BusinessHours(
        R.string.profile_section_business_hours,
        "Profile: Business Hours"
    ),
    ServicesOffered(
        R.string.profile_section_services_offered,
        "Profile: Services Offered"
    ),
    ServiceLocations(
        R.string.profile_section_service_locations,
        "Profile: Service Locations"
    ),
    AreasOfExpertise(
        R.string.profile_section_areas_expertise,
        "Profile: Areas of Expertise"
    ),
    ProjectPhotos(
        R.string.project_photos,
        "Profile: Project Photos"
    ),
    HealthAndSafety(
        R.string.profile_section_health_and_safety,
        "Profile: Health & Safety"
    ),
    Credentials(
        R.string.profile_section_credentials,
        "Profile: Credentials"
    ),
    Websites(
        R.string.profile_section_websites_and_social,
        "Profile: Websites"
    )
}
