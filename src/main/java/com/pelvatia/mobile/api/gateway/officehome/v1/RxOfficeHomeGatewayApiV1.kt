/*
 * Rx form of four version-1 operations: calls with no response body are a Completable, and the
 * rest are a Single of the parsed body.
 */
package com.pelvatia.mobile.api.gateway.officehome.v1

import com.pelvatia.mobile.api.gateway.officehome.vo.GetNewActivitiesResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ShowcaseListResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.UploadSpLogoResponse
import io.reactivex.Completable
import io.reactivex.Single

interface RxOfficeHomeGatewayApiV1 {
    /**
     * Completes or fails with no value, since the route returns no body.
     */
    fun archiveProjectShowcase(serviceProviderId: Long, showcaseId: Long): Completable

    fun uploadSpCompanyLogo(fileName: String, serviceProviderId: Long): Single<UploadSpLogoResponse>

    fun getNewActivities(spIds: List<Long>): Single<GetNewActivitiesResponse>

    fun getProjectShowcases(serviceProviderId: Long, limit: Long?, offset: Long?, statuses: List<String>): Single<ShowcaseListResponse>
}
