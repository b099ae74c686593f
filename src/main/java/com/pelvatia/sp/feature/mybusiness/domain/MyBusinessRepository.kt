/*
 * Declares the my-business data calls, each keyed by spId. Profile, category metrics, postal
 * codes, service areas and awards come back as RxJava Singles. Leaf slugs and star ratings are
 * suspend calls returning RepoTry.
 */
package com.pelvatia.sp.feature.mybusiness.domain

import com.pelvatia.sp.util.RepoTry
import io.reactivex.Single

interface MyBusinessRepository {
    fun getProfileFromAddress(spId: Long, postalCode: String): Single<ServiceProvider>

    fun getCategoryMetrics(spId: Long): Single<List<CategoryMetric>>

    fun getAdvertisingPostalCodes(spId: Long): Single<List<String>>

    fun getServiceAreas(spId: Long): Single<List<String>>

    fun getSSA(spId: Long): Single<List<SuperServiceAward>>

    suspend fun getLeafSlugsByServiceProviderId(spId: Long): RepoTry<List<LeafSlugResult>>

    suspend fun getCategoryStarRatingsByServiceProviderId(spId: Long): RepoTry<List<CategoryStarRatingResult>>
}
