/*
 * Converts between the web-service profile payload (ProfileApiModel) and the app's profile model
 * in both directions. Inbound, mapToProfileModel takes name, phone and address from
 * SpInfoManager's spInfo and everything else from the payload, and turns each SectionName into an
 * Ok or Error result according to the payload's error list. Outbound, buildApiModel folds every
 * section onto one payload, while buildSection builds a payload that carries only one section's
 * fields. Both outbound paths stamp spId from spInfoRepository.entityId, falling back to -1.
 * Business hours move between a map keyed by DayOfWeek and a list keyed by day number, where the
 * day number is the enum ordinal plus one.
 */
package com.norrino.pros.profile.manager

import com.norrino.pros.profile.credentials.insurance.ProfileInsuranceType
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.LeadAfmHours
import com.norrino.pros.profile.models.ProfileAddress
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.projects.PhotoProjectUseCase
import com.norrino.pros.profile.webservice.LeadAfmHour
import com.norrino.pros.profile.webservice.PossibleProfileErrors
import com.norrino.pros.profile.webservice.ProfileApiModel
import com.norrino.pros.profile.webservice.ProfileBusinessHour
import com.norrino.pros.profile.webservice.ProfileHealthAndSafetyItem
import com.norrino.pros.profile.webservice.ProfileInsurance
import com.norrino.pros.profile.webservice.ProfileLicense
import com.norrino.pros.profile.webservice.ProfileQuickFact
import com.norrino.pros.profile.webservice.ProfileSocialMedia
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.kotlinextensions.containsAny
import com.norrino.pros.utilities.kotlinextensions.intOrZero
import com.norrino.pros.utilities.kotlinextensions.prependIfMissing
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps no mutable state of its own; every call reads spInfo and entityId fresh from the injected
 * collaborators, so results follow their current values.
 */
@Singleton
class ProfileModelConverter @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val photoProjectUseCase: PhotoProjectUseCase
) : ProfileApiMapper {

    /**
     * Suspends only because section conversion asks photoProjectUseCase whether project photos
     * exist. spInfo is read here and again inside buildAddress.
     */
    override suspend fun mapToProfileModel(api: ProfileApiModel): ProfileModel {
        val spInfo = spInfoManager.requireSpInfo()

        // Null unless the payload has both a numeric logo id and a non-blank logo URL.
        val builtProfilePhoto: ProfilePhoto? = buildLogoPhoto(api)


        // viewProfile is true only when exactMatchDisplayUrl is non-empty; leadAfmHours stays null
        // when the payload has none.
        return ProfileModel(
            imageData = builtProfilePhoto,
            name = spInfo.companyName,
            viewProfile = spInfo.exactMatchDisplayUrl.isNotEmpty(),
            phoneNumber = spInfo.phoneNumber,
            leadAfmHours = leadAfmHoursFromApi(api),
            address = buildAddress(),
            sections = convertApiSectionsToApp(api)
        )
    }

    /**
     * Starts from a payload holding spId and the AFM hours, then lets each section copy in only
     * the fields it owns. When two sections of the same type appear, the later one overwrites the
     * earlier one's fields. ProjectPhotos, ServiceLocations and ServicesOffered add nothing. Keep
     * each branch in step with the matching branch of buildSection, since the two map sections to
     * fields the same way.
     */
    override fun buildApiModel(afmHours: List<LeadAfmHours>, sections: List<SectionData>): ProfileApiModel {
        return sections.fold(
            ProfileApiModel(
                spId = spInfoRepository.entityId ?: -1,
                leadAfmHours = toApiAfmHours(afmHours)
            )
        ) { builder, section ->

            when(section) {
                is SectionData.AreasOfExpertise -> {
                    builder.copy(
                        areasOfExpertise = section.areas
                    )
                }
                is SectionData.BusinessDetails -> {
                    // Each map entry becomes one ProfileQuickFact, in the map's iteration order.
                    builder.copy(
                        quickFacts = section.details.map { (k, v) ->
                            ProfileQuickFact(k, v)
                        }
                    )
                }
                is SectionData.BusinessHours -> {
                    builder.copy(
                        businessHours = sectionToBusinessHours(section)
                    )
                }
                is SectionData.Credentials -> {
                    // A null licenses or insurance list leaves that payload field null rather than
                    // empty, unlike the inbound path, which always yields lists.
                    builder.copy(
                        license = section.licenses?.map {
                            ProfileLicense().apply {
                                typeId = it.typeId
                                typeName = it.typeName
                                number = it.number
                                state = it.state
                                expirationDate = it.expirationDate
                                name = it.name
                            }
                        },
                        insurance = section.insurance?.map {
                            // A missing insurance type is sent as 0, and the expiration date is
                            // sent as its toString text.
                            ProfileInsurance(
                                insuranceType = it.insuranceType?.value ?: 0,
                                agencyName = it.agencyName,
                                agencyContact = it.agencyContact,
                                agencyPhone = it.agencyPhone,
                                nameOnPolicy = it.nameOnPolicy,
                                policyNumber = it.policyNumber,
                                expirationDate = it.expirationDate?.toString()
                            )
                        }
                    )
                }
                is SectionData.Description -> {
                    builder.copy(
                        companyOverview = section.businessDescription,
                        tagline = section.tagline
                    )
                }
                is SectionData.HealthAndSafety -> {
                    builder.copy(
                        healthSafetyMeasures = section.items.map { (k, v) ->
                            ProfileHealthAndSafetyItem(k, v)
                        }
                    )
                }
                is SectionData.ProjectPhotos -> builder
                is SectionData.ServiceLocations -> builder
                is SectionData.ServicesOffered -> builder
                is SectionData.Websites -> {
                    // A ProfileSocialMedia object is always sent, even when every URL in the
                    // section is empty.
                    builder.copy(
                        companyURL = section.company,
                        socialMedia = ProfileSocialMedia(
                            facebookURL = section.facebook,
                            linkedinURL = section.linkedIn,
                            pinterestURL = section.pinterest,
                            twitterURL = section.twitter,
                            youtubeURL = section.youTube
                        )
                    )
                }
            }
        }
    }

    /**
     * Produces a payload for saving a single section. Every field other than spId and that
     * section's own fields keeps its ProfileApiModel default, and AFM hours are not included.
     * Sections with no fields of their own return the bare base model.
     */
    override fun buildSection(sectionData: SectionData): ProfileApiModel {

        // Each branch calls this to get a fresh base, so entityId is read at the moment the
        // section is built.
        fun baseModel() = ProfileApiModel(spId = spInfoRepository.entityId ?: -1)

        return when (sectionData) {
            is SectionData.AreasOfExpertise -> {
                baseModel().copy(areasOfExpertise = sectionData.areas)
            }
            is SectionData.BusinessDetails -> {
                baseModel().copy(quickFacts = sectionData.details.map { ProfileQuickFact(it.key, it.value) })
            }
            is SectionData.BusinessHours -> {
                baseModel().copy(businessHours = sectionToBusinessHours(sectionData))
            }
            is SectionData.Credentials -> {
                baseModel().copy(
                    license = sectionData.licenses?.map {
                        ProfileLicense().apply {
                            typeId = it.typeId
                            typeName = it.typeName
                            number = it.number
                            state = it.state
                            expirationDate = it.expirationDate
                            name = it.name
                        }
                    },
                    insurance = sectionData.insurance?.map {
                        ProfileInsurance(
                            insuranceType = it.insuranceType?.value ?: 0,
                            agencyName = it.agencyName,
                            agencyContact = it.agencyContact,
                            agencyPhone = it.agencyPhone,
                            nameOnPolicy = it.nameOnPolicy,
                            policyNumber = it.policyNumber,
                            expirationDate = it.expirationDate?.toString()
                        )
                    }
                )
            }
            is SectionData.Description -> {
                baseModel().copy(
                    companyOverview = sectionData.businessDescription,
                    tagline = sectionData.tagline
                )
            }
            is SectionData.HealthAndSafety -> {
                baseModel().copy(
                    healthSafetyMeasures = sectionData.items.map { ProfileHealthAndSafetyItem(it.key, it.value) }
                )
            }
            is SectionData.ProjectPhotos -> baseModel()
            is SectionData.ServiceLocations -> baseModel()
            is SectionData.ServicesOffered -> baseModel()
            is SectionData.Websites -> {
                baseModel().copy(
                    companyURL = sectionData.company,
                    socialMedia = ProfileSocialMedia(
                        facebookURL = sectionData.facebook,
                        linkedinURL = sectionData.linkedIn,
                        pinterestURL = sectionData.pinterest,
                        twitterURL = sectionData.twitter,
                        youtubeURL = sectionData.youTube
                    )
                )
            }
        }
    }

    /**
     * Copies the five address parts straight from spInfo; none of them come from the API payload.
     */
    private fun buildAddress() =
        spInfoManager.requireSpInfo().run {
            ProfileAddress(
                address1 = address1,
                address2 = address2,
                city = city,
                state = state,
                zip = zip
            )
        }

    /**
     * Lists the payload error keys that make a section count as failed to load. Credentials fails
     * when either license or insurance is flagged, and Description or Websites fails when either
     * of its two fields is. The three sections with empty sets have nothing for containsAny to
     * match against.
     */
    private fun possibleErrorsFor(section: SectionName): Set<PossibleProfileErrors> =
        when (section) {
            SectionName.AreasOfExpertise -> setOf(PossibleProfileErrors.areasOfExpertise)
            SectionName.BusinessDetails -> setOf(PossibleProfileErrors.quickFacts)
            SectionName.BusinessHours -> setOf(PossibleProfileErrors.businessHours)
            SectionName.Credentials -> setOf(PossibleProfileErrors.license, PossibleProfileErrors.insurance)
            SectionName.Description -> setOf(
                PossibleProfileErrors.companyOverview,
                PossibleProfileErrors.tagline
            )
            SectionName.HealthAndSafety -> setOf(PossibleProfileErrors.healthSafetyMeasures)
            SectionName.ProjectPhotos -> setOf()
            SectionName.ServiceLocations -> setOf()
            SectionName.ServicesOffered -> setOf()
            SectionName.Websites -> setOf(PossibleProfileErrors.companyURL, PossibleProfileErrors.socialMedia)
        }

    // Day numbers sent to the API are the 1-based ordinal of DayOfWeek
    private fun sectionToBusinessHours(sectionData: SectionData.BusinessHours): List<ProfileBusinessHour> =
        DayOfWeek.entries.map {
            // A day that is missing from the map yields null open and close times.
            var openTime: Int? = sectionData.daysOfWeek[it]?.openMinute?.toInt()
            var closeTime: Int? = sectionData.daysOfWeek[it]?.closeMinute?.toInt()

            // Exactly one row is sent for every DayOfWeek entry, whether or not it is in the map.
            // A twenty-four-hour day is sent as 0 to 1440 minutes whatever its stored times are,
            // and hourTypeId is always 1. For example, the entry with ordinal 2 is sent as
            // dayOfWeek 3.
            ProfileBusinessHour(
                spId = spInfoRepository.entityId ?: -1,
                dayOfWeek = it.ordinal + 1,
                startTime = if (sectionData.daysOfWeek[it]?.isTwentyFourHours == true) 0 else openTime,
                endTime = if (sectionData.daysOfWeek[it]?.isTwentyFourHours == true) 1440 else closeTime,
                hourTypeId = 1
            )
        }

    /**
     * A null or empty list gives an empty map. Otherwise every DayOfWeek entry must have a row
     * with its day number, because the !! below throws NullPointerException when one is missing.
     */
    private fun businessHoursToSection(businessHours: List<ProfileBusinessHour>?): SectionData.BusinessHours =
        if (businessHours.isNullOrEmpty())
            SectionData.BusinessHours(emptyMap())
        else
            SectionData.BusinessHours(
                DayOfWeek.entries.associateWith {
                    // When several rows share a day number, only the first is used, both here and
                    // in the two helpers below.
                    val rawHours = businessHours.firstOrNull{ h -> h.dayOfWeek == it.ordinal + 1 }!!
                    SectionData.BusinessHours.Hours(
                        openMinute = businessHours.openMinuteFor(it.ordinal + 1),
                        closeMinute = businessHours.closeMinuteFor(it.ordinal + 1),
                        isTwentyFourHours = rawHours.startTime == 0 && rawHours.endTime == 24 * 60
                    )
                }
            )

    /**
     * Returns null when no row has this day number.
     */
    private fun List<ProfileBusinessHour>.openMinuteFor(dayOfWeek: Int) = firstOrNull{ it.dayOfWeek == dayOfWeek }?.startTime

    private fun List<ProfileBusinessHour>.closeMinuteFor(dayOfWeek: Int) = firstOrNull{ it.dayOfWeek == dayOfWeek }?.endTime

    /**
     * Gives one map entry per SectionName. When api.errors is null the comparison is not true, so
     * every section is converted.
     */
    private suspend fun convertApiSectionsToApp(api: ProfileApiModel): Map<SectionName, ParcelableResult<SectionData, Throwable>> =
        SectionName.entries.associate { section ->
            val errors = possibleErrorsFor(section)
            if (api.errors?.containsAny(errors) == true)
                // The section's failure is reported by message only; no data is converted for it.
                section to ParcelableResult.Error(Throwable("$section failed to load"))
            else {
                val data = when (section) {
                    SectionName.AreasOfExpertise -> SectionData.AreasOfExpertise(api.areasOfExpertise ?: emptyList())
                    // Builds a name-to-selected map. When names repeat, associate keeps the last
                    // entry.
                    SectionName.BusinessDetails -> SectionData.BusinessDetails((api.quickFacts ?: emptyList()).associate{ it.name to it.selected})
                    SectionName.BusinessHours -> businessHoursToSection(api.businessHours)
                    SectionName.Credentials -> SectionData.Credentials(
                        licenses = api.license?.map {
                            SectionData.Credentials.License(
                                typeId = it.typeId,
                                typeName = it.typeName,
                                number = it.number,
                                state = it.state,
                                expirationDate = it.expirationDate,
                                name = it.name
                            )
                        } ?: emptyList(),
                        insurance = api.insurance?.map {
                            SectionData.Credentials.Insurance(
                                insuranceType = ProfileInsuranceType.fromId(it?.insuranceType.intOrZero),
                                agencyName = it?.agencyName,
                                agencyContact = it?.agencyContact,
                                agencyPhone = it?.agencyPhone,
                                nameOnPolicy = it?.nameOnPolicy,
                                policyNumber = it?.policyNumber,
                                expirationDate = it?.expirationDate
                            )
                        } ?: emptyList()
                    )
                    // Missing text becomes an empty string, so the section never holds null text.
                    SectionName.Description -> SectionData.Description(api.companyOverview ?: "", api.tagline ?: "")
                    SectionName.HealthAndSafety -> SectionData.HealthAndSafety((api.healthSafetyMeasures ?: emptyList()).associate{ it.name to it.selected})
                    // This is the only suspending step; the section records only whether photos
                    // exist.
                    SectionName.ProjectPhotos -> SectionData.ProjectPhotos(photoProjectUseCase.isHasPhoto())
                    // These two sections carry no data from the payload.
                    SectionName.ServiceLocations -> SectionData.ServiceLocations
                    SectionName.ServicesOffered -> SectionData.ServicesOffered
                    SectionName.Websites -> SectionData.Websites(
                        company = api.companyURL ?: "",
                        facebook = api.socialMedia?.facebookURL ?: "",
                        linkedIn = api.socialMedia?.linkedinURL ?: "",
                        pinterest = api.socialMedia?.pinterestURL ?: "",
                        twitter = api.socialMedia?.twitterURL ?: "",
                        youTube = api.socialMedia?.youtubeURL ?: ""
                    )
                }
                // Sections without errors are always wrapped as Ok.
                section to ParcelableResult.Ok(data)
            }
        }

    private fun buildLogoPhoto(api: ProfileApiModel): ProfilePhoto? {
        val logoUrl: String? = api.businessLogoURL
            ?.removePrefix("http:")
            ?.removePrefix("//")
            ?.prependIfMissing("https://")
        // An id that does not parse as a Long becomes null, which means no photo is built.
        val logoId: Long? = api.businessLogoId?.toLongOrNull()
        return if(logoId == null || logoUrl.isNullOrBlank())
            null
        else
            ProfilePhoto(imageUrl = logoUrl, graphicId = logoId)
    }

    /**
     * Returns null, not an empty list, when the payload has no AFM hours.
     */
    private fun leadAfmHoursFromApi(api: ProfileApiModel) = api.leadAfmHours?.map {
        LeadAfmHours(
            dayOfWeek = it.dayOfWeek,
            startTime = it.startTime,
            endTime = it.endTime,
            spId = it.spId,
            hourTypeId = it.hourTypeId,
            isActive = it.isActive
        )
    }

    /**
     * Copies each field one for one; this is the inverse of leadAfmHoursFromApi.
     */
    private fun toApiAfmHours(afmHours: List<LeadAfmHours>): List<LeadAfmHour> =
        afmHours.map {
            LeadAfmHour(
                dayOfWeek = it.dayOfWeek,
                startTime = it.startTime,
                endTime = it.endTime,
                spId = it.spId,
                hourTypeId = it.hourTypeId,
                isActive = it.isActive
            )
        }

}
