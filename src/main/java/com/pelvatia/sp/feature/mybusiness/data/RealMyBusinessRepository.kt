/*
 * Turns service provider profile and office data from four injected gateway clients into the
 * domain models of MyBusinessRepository. Every method calls exactly one gateway endpoint and
 * converts its response into domain types field by field. The Rx methods wrap the result in a
 * Single, and the suspend methods return a RepoTry. The class holds no state beyond the injected
 * clients, so its methods can be called in any order and on any instance. Optional nested objects
 * stay null when they are absent, and each list is mapped element by element in its original
 * order.
 */
package com.pelvatia.sp.feature.mybusiness.data

import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.SpProfileVisitorGatewayApi
import com.pelvatia.sp.feature.mybusiness.domain.Address
import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetric
import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetricData
import com.pelvatia.sp.feature.mybusiness.domain.CategoryOptIn
import com.pelvatia.sp.feature.mybusiness.domain.CategoryStarRatingResult
import com.pelvatia.sp.feature.mybusiness.domain.ContactInfo
import com.pelvatia.sp.feature.mybusiness.domain.GradeCount
import com.pelvatia.sp.feature.mybusiness.domain.Hours
import com.pelvatia.sp.feature.mybusiness.domain.HoursInfo
import com.pelvatia.sp.feature.mybusiness.domain.LatLong
import com.pelvatia.sp.feature.mybusiness.domain.LeafSlugResult
import com.pelvatia.sp.feature.mybusiness.domain.Location
import com.pelvatia.sp.feature.mybusiness.domain.Logo
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessRepository
import com.pelvatia.sp.feature.mybusiness.domain.Rating
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProvider
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory
import com.pelvatia.sp.feature.mybusiness.domain.SuperServiceAward
import com.pelvatia.sp.feature.mybusiness.domain.SuperServiceAwardImage
import com.pelvatia.sp.feature.mybusiness.domain.toRepoModel
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import io.reactivex.Single
import javax.inject.Inject

/**
 * The Rx clients back the Single-returning methods and the coroutine clients back the suspend
 * methods. Both office-home clients are injected because the class uses the v4 endpoint through
 * the Rx client and the v3 endpoint through the coroutine client.
 */
class RealMyBusinessRepository @Inject constructor(
    private val profileGatewayApi: RxServiceProviderProfileGatewayApi,
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
    private val coroutineSpProfileVisitorGatewayApi: SpProfileVisitorGatewayApi,
    private val coroutineOfficeHomeGatewayApi: OfficeHomeGatewayApi
) : MyBusinessRepository {
    /**
     * The mapping lambda runs only when the gateway Single succeeds, so any gateway error reaches
     * subscribers unchanged. The response fields keep their names, except that description becomes
     * shortlyDescribedAs.
     */
    override fun getProfileFromAddress(spId: Long, postalCode: String): Single<ServiceProvider> =
        profileGatewayApi
            .getProfileFromAddress(spId, postalCode)
            .map { response ->
                ServiceProvider(
                    name = response.name,
                    isCertified = response.isCertified,
                    logo = response.logo?.let {
                        // The logo, primary address, contact info and hours use ?.let, so a
                        // missing block in the response gives a null domain field rather than an
                        // empty object.
                        Logo(
                            id = it.id,
                            url = it.url,
                            caption = it.caption,
                            title = it.title
                        )
                    },
                    primaryAddress = response.primaryAddress?.let {
                        // City, region and country are read without a null check, so the address
                        // block always yields all three Location values. The nested location
                        // coordinates are optional, so a missing location becomes a null LatLong.
                        Address(
                            id = it.id,
                            addressFirstLine = it.addressFirstLine,
                            addressSecondLine = it.addressSecondLine,
                            city = Location(
                                id = it.city.id,
                                abbreviation = it.city.abbreviation,
                                name = it.city.name
                            ),
                            region = Location(
                                id = it.region.id,
                                abbreviation = it.region.abbreviation,
                                name = it.region.name
                            ),
                            country = Location(
                                id = it.country.id,
                                abbreviation = it.country.abbreviation,
                                name = it.country.name
                            ),
                            postalCode = it.postalCode,
                            yearBuilt = it.yearBuilt,
                            location = it.location?.let { latLong ->
                                LatLong(
                                    latitude = latLong.latitude,
                                    longitude = latLong.longitude
                                )
                            },
                            advertisingZone = it.advertisingZone
                        )
                    },
                    primaryContactInfo = response.primaryContactInfo?.let {
                        // The masked and unmasked phone numbers are copied side by side, so the
                        // choice of which one to show belongs to callers of this repository.
                        ContactInfo(
                            primaryPhoneNumber = it.primaryPhoneNumber,
                            secondaryPhoneNumber = it.secondaryPhoneNumber,
                            mobilePhoneNumber = it.mobilePhoneNumber,
                            unmaskedPrimaryPhoneNumber = it.unmaskedPrimaryPhoneNumber,
                            maskedServiceRequestPathNumber = it.maskedServiceRequestPathNumber,
                            faxNumber = it.faxNumber,
                            firstName = it.firstName,
                            lastName = it.lastName,
                            middleName = it.middleName,
                            email = it.email,
                            website = it.website,
                            facebook = it.facebook,
                            twitter = it.twitter
                        )
                    },
                    hoursInfo = response.hoursInfo?.let {
                        // Each hours entry maps to one Hours value in response order, so an empty
                        // hours list gives an empty list instead of null.
                        HoursInfo(
                            acceptsAppointments = it.acceptsAppointments,
                            hours = it.hours.map { hours ->
                                Hours(
                                    day = hours.day,
                                    startTime = hours.startTime,
                                    endTime = hours.endTime,
                                    hoursType = hours.hoursType
                                )
                            }
                        )
                    },
                    overallCategories = response.overallCategories.map {
                        // The overall categories are mapped without a null check, and each
                        // category carries its ratings and grade counts as parallel mapped lists.
                        // For example, a category with two ratings and three grade counts produces
                        // a ServiceProviderCategory holding exactly two Rating and three
                        // GradeCount entries.
                        ServiceProviderCategory(
                            id = it.id,
                            name = it.name,
                            numberOfReviews = it.numberOfReviews,
                            hasCoupons = it.hasCoupons,
                            ratings = it.ratings.map { rating ->
                                Rating(
                                    name = rating.name,
                                    grade = rating.grade
                                )
                            },
                            counts = it.counts.map { count ->
                                GradeCount(
                                    grade = count.grade,
                                    count = count.count,
                                )
                            }
                        )
                    },
                    shortlyDescribedAs = response.description,
                    servicesOffered = response.servicesOffered
                )
            }

    /**
     * Each entry in categoriesWithDetails becomes one CategoryMetric in the same order. The metric
     * block is optional and becomes null when it is absent, while the opt-ins are always mapped
     * into a list.
     */
    override fun getCategoryMetrics(spId: Long): Single<List<CategoryMetric>> =
        profileGatewayApi
            .getCategoryMetrics(spId)
            .map { response ->
                response.categoriesWithDetails.map { categoryProfile ->
                    CategoryMetric(
                        categoryId = categoryProfile.categoryId,
                        name = categoryProfile.name,
                        categoryMetric = categoryProfile.categoryMetric?.let {
                            // Overall and recent figures are copied side by side without being
                            // combined, so any comparison between the two periods belongs to
                            // callers.
                            CategoryMetricData(
                                overallGpa = it.overallGpa,
                                overallGrade = it.overallGrade,
                                overallReviewCount = it.overallReviewCount,
                                recentReviewCount = it.recentReviewCount,
                                recentGpa = it.recentGpa,
                                recentGrade = it.recentGrade
                            )
                        },
                        optIns = categoryProfile.optIns.map { optIn ->
                            CategoryOptIn(
                                optInType = optIn.optInType,
                                value = optIn.value
                            )
                        }
                    )
                }
            }

    /**
     * Only the postal-code list from the response is kept, and every other response field is
     * dropped.
     */
    override fun getAdvertisingPostalCodes(spId: Long): Single<List<String>> =
        officeHomeGatewayApi
            .getAdvertisingPostalCodes(spId)
            .map { response ->
                response.postalCodes
            }

    /**
     * This method calls a different endpoint than getAdvertisingPostalCodes, but it extracts the
     * same postalCodes field in the same way.
     */
    override fun getServiceAreas(spId: Long): Single<List<String>> =
        officeHomeGatewayApi
            .getServiceAreas(spId)
            .map { response ->
                response.postalCodes
            }

    /**
     * The single spId is wrapped in a one-element list for the batch endpoint, and only the first
     * returned provider is read. A null provider list, an empty list or a provider without awards
     * all give an empty list through orEmpty, so the result is never null.
     */
    override fun getSSA(spId: Long): Single<List<SuperServiceAward>> =
        officeHomeGatewayApi
            .v4
            .getServiceProviderInformation(spIds = listOf(spId))
            .map { response ->
                response
                    .serviceProviders
                    ?.firstOrNull()
                    ?.superServiceAwards
                    ?.map {
                        // Each award keeps its description and maps all of its images. For
                        // example, an award with small and large images yields one
                        // SuperServiceAward that holds two SuperServiceAwardImage entries.
                        SuperServiceAward(
                            description = it.description,
                            images = it.images.map {
                                // This inner it refers to the image and hides the award's it from
                                // the outer lambda.
                                SuperServiceAwardImage(
                                    size = it.size,
                                    url = it.url
                                )
                            }
                        )
                    }
                    .orEmpty()
            }

    /**
     * This method and the next one suspend rather than return a Single, and they report their
     * outcome through RepoTry instead of an Rx error.
     */
    override suspend fun getLeafSlugsByServiceProviderId(spId: Long): RepoTry<List<LeafSlugResult>> {
        // As in getSSA, the single id is sent to a batch endpoint as a one-element list.
        val response = coroutineSpProfileVisitorGatewayApi.getLeafSlugsByServiceProviderId(listOf(spId))

        // The lambda given to toRepoTry turns the response's leafSlugs into domain LeafSlugResult
        // values through toRepoModel, keeping their order.
        return response.toRepoTry { it.leafSlugs.map { it.toRepoModel() } }
    }

    override suspend fun getCategoryStarRatingsByServiceProviderId(spId: Long): RepoTry<List<CategoryStarRatingResult>> {
        // This uses the v3 category metrics endpoint of the coroutine client, which is separate
        // from the Rx getCategoryMetrics call used in getCategoryMetrics above.
        val response = coroutineOfficeHomeGatewayApi.v3.getCategoryMetrics(spId)

        // The lambda given to toRepoTry turns each returned category into a
        // CategoryStarRatingResult through toRepoModel, keeping their order.
        return response.toRepoTry { it.categories.map { it.toRepoModel() } }
    }
}
