/*
 * Describes the version 4 service provider profile as nested value types. ServiceProvider is the
 * root and reaches the others through its fields: its primary Address and ContactInfo, HoursInfo,
 * LicenseInformation, awards, properties, notices, and the review figures per category and across
 * all categories. Times use threeten types: ZonedDateTime for joinedAt, LocalDate for notice and
 * attestation dates, and LocalTime for opening hours. DayTypes holds the wire names of the hour
 * kinds, both for annotation-based mapping and for its parse helper.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v4

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

/**
 * None of the nested classes extend ProfileV4, so this sealed class only groups the profile types
 * under one name.
 */
sealed class ProfileV4 {
    /**
     * Holds a number as entered and as formatted for display; both are required strings.
     */
    data class PhoneNumber(val original: String, val formatted: String)
    /**
     * city, region and country all use the Location shape of id, name and optional abbreviation;
     * location is an optional LatLong pair.
     */
    data class Address(val id: Long, val addressFirstLine: String, val addressSecondLine: String?
                , val city: Location, val region: Location
                , val country: Location, val postalCode: String
                , val yearBuilt: Int?, val location: LatLong?
                , val advertisingZone: Int?)
    /**
     * Longitude comes first, so positional construction must pass longitude before latitude, as in
     * LatLong(-80.0, 40.0).
     */
    data class LatLong(val longitude: Double, val latitude: Double)
    data class Location(val id: Long, val name:String, val abbreviation: String?)
    /**
     * listingId, hoursInfo, logo, primaryAddress and primaryContactInfo may be absent.
     * licenseInformation, the all-category aggregate and every list are declared non-null.
     */
    data class ServiceProvider(val listingId: Long?
                                , val name: String, val hoursInfo: HoursInfo?
                                , val joinedAt: ZonedDateTime
                                , val description: String?, val servicesOffered: String?
                                , val serviceProviderType: String, val status: String
                                , val inBusinessSince: Int?, val logo: Logo?
                                , val isCertified: Boolean, val primaryAddress: Address?
                                , val primaryContactInfo: ContactInfo?, val awards: List<SSA>
                                , val properties: List<ServiceProviderProperty>, val notices: List<Notice>
                                , val displayAds: Boolean, val categoryLevelCategoryId: Long?
                                , val licenseInformation: LicenseInformation
                                , val serviceProviderAllCategoryAggregate: ServiceProviderAllCategoryAggregate
                                , val categories: List<ServiceProviderCategory>)
    /**
     * Element type of TradeLicenseInformation.categories.
     */
    data class Category(val categoryId: Long, val categoryName: String)
    data class Notice(val title: String, val description: String
                        , val exclusion: Boolean
                        , val startDate: LocalDate)
    data class Logo(val id: Long, val url: String, val caption: String?, val title: String?)
    /**
     * The read form of a trade license, a different type from vo.v2.TradeLicenseInformation. Here
     * attestationDate is a LocalDate while expiration stays a string, and verificationStatuses can
     * hold several status names.
     */
    data class TradeLicenseInformation(val tradeLicenseInformationId: Long
                                        , val licenseSignature: String
                                        , val attestationDate: LocalDate
                                        , val firstName: String?
                                        , val lastName: String?
                                        , val companyName: String?
                                        , val categories: List<Category>
                                        , val number: String?
                                        , val licenseName: String?
                                        , val locale: String?
                                        , val authority: String?
                                        , val expiration: String?
                                        , val verificationStatuses : List<String>
                                        , val licensingAuthorityExternalId : String?
                                        , val licensingAuthorityAdditionalFields : List<LicensingAdditionalField>)
    /**
     * Same name and value shape as vo.v2.LicensingAdditionalField, but a distinct type, so values
     * have to be copied field by field between the two.
     */
    data class LicensingAdditionalField(val name: String, val value: String)

    /**
     * Element type of LicenseInformation.physicianLicenses; every field is optional.
     */
    data class MedicalLicense(val licenseUrl: String?,
                              val status: String?,
                              val licenseExpiration: String?,
                              val licenseNumber: String?,
                              val state: String?)

    /**
     * Each phone slot holds both forms of the number. unmaskedPrimaryPhoneNumber and
     * maskedServiceRequestPathNumber are separate optional slots next to primaryPhoneNumber.
     */
    data class ContactInfo(val primaryPhoneNumber: PhoneNumber?
                            , val secondaryPhoneNumber: PhoneNumber?
                            , val mobilePhoneNumber: PhoneNumber?
                            , val unmaskedPrimaryPhoneNumber: PhoneNumber?
                            , val maskedServiceRequestPathNumber: PhoneNumber?
                            , val faxNumber: PhoneNumber?, val firstName: String?
                            , val middleName: String?, val lastName: String?
                            , val email: String?, val website: String?
                            , val facebook: String?, val twitter: String?)

    /**
     * The SerializedName values are the same strings that parse accepts, so both paths turn
     * "Closed", "OpenHours" and "OpenAllDay" into the same constants. Kotlin allows the trailing
     * comma before the semicolon.
     */
    enum class DayTypes {
        @SerializedName("Closed")
        CLOSED,
        @SerializedName("OpenHours")
        OPEN_HOURS,
        @SerializedName("OpenAllDay")
        OPEN_ALL_DAY,;

        companion object {
            /**
             * JvmStatic lets Java callers write DayTypes.parse(value) without going through
             * Companion.
             */
            @JvmStatic
            fun parse(value: String) : DayTypes? {
                // Matching is exact and case-sensitive: parse("OpenHours") gives OPEN_HOURS, but
                // parse("openhours") reaches the else branch and gives null.
                return when (value) {
                    "OpenHours" -> {
                        OPEN_HOURS
                    }
                    "Closed" -> {
                        CLOSED
                    }
                    "OpenAllDay" -> {
                        OPEN_ALL_DAY
                    }
                    else -> {
                        null
                    }
                }
            }
        }
    }
    /**
     * One category's review figures plus its featured and primary flags.
     * ServiceProviderAllCategoryAggregate repeats the same four figure fields without id, name or
     * flags.
     */
    data class ServiceProviderCategory(val id: Long
                                        , val name: String
                                        , val numberOfReviews: Long
                                        , val hasCoupons: Boolean
                                        , val ratings: List<Rating>
                                        , val counts: List<GradeCount>
                                        , val starRatingCounts: List<StarRatingCount>
                                        , val isFeatured: Boolean
                                        , val isPrimary: Boolean)
    /**
     * A separate type from the top-level serviceproviderprofile.vo.ServiceProviderProperty,
     * despite the shared name. The two property classes below implement only this nested one.
     */
    interface ServiceProviderProperty
    /**
     * The string and boolean forms differ only in the type of value; both also carry propType and
     * name.
     */
    data class StringServiceProviderProperty(val propType: String
                                            , val name: String, val value: String) : ServiceProviderProperty
    data class BooleanServiceProviderProperty(val propType: String
                                            , val name: String, val value: Boolean) : ServiceProviderProperty
    /**
     * The grade is a string, not a number.
     */
    data class Rating(val name: String, val grade: String)
    data class HoursInfo(val hours: List<Hours>, val acceptsAppointments: Boolean)
    /**
     * Each implementation fixes the shape of one day. Only OpenHours carries startTime and endTime
     * as LocalTime. hoursType is stored alongside, and each class corresponds to the DayTypes
     * constant of the same name.
     */
    interface Hours {
        val day: String
        val hoursType: DayTypes
    }
    data class OpenAllDay(override val day: String
                          , override val hoursType: DayTypes): Hours
    data class OpenHours(override val day: String, override val hoursType: DayTypes
                         , val startTime: LocalTime, val endTime: LocalTime): Hours
    data class Closed(override val day: String, override val hoursType: DayTypes): Hours

    data class LicenseInformation(val tradeLicenseInformation: List<TradeLicenseInformation>
                                  , val physicianLicenses: List<MedicalLicense>)

    data class ServiceProviderAllCategoryAggregate(val numberOfReviews: Long
                                                   , val ratings: List<Rating>
                                                   , val counts: List<GradeCount>
                                                   , val starRatingCounts: List<StarRatingCount>)
    /**
     * GradeCount keys a count by a grade string. StarRatingCount keys it by a Double star rating,
     * so half stars such as 4.5 fit.
     */
    data class GradeCount(val grade: String, val count: Long)
    data class StarRatingCount(val starRating: Double, val count: Long)
    /**
     * Same shape as the top-level SSA and SSAImage in serviceproviderprofile.vo, but these are
     * nested types, so the two sets cannot be used in place of each other.
     */
    data class SSA(val description: String, val images: List<SSAImage>)
    data class SSAImage(val size: String, val imageUrl: String)


}
