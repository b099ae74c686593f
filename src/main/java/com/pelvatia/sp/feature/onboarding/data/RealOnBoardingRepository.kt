/*
 * Supplies onboarding checklists by calling the office-home gateway's v1 API for a given SP id and
 * converting the response into the domain OnBoardingChecklist.
 */
package com.pelvatia.sp.feature.onboarding.data

import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingChecklist
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingRepository
import com.pelvatia.sp.feature.onboarding.domain.toRepoModel
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry

import javax.inject.Inject

class RealOnBoardingRepository @Inject constructor(
    private val officeHomeGatewayApi: OfficeHomeGatewayApi
) : OnBoardingRepository {
    /**
     * toRepoTry wraps the gateway call's outcome in a RepoTry, and its lambda converts the
     * response to the domain model with toRepoModel.
     */
    override suspend fun getSPChecklist(spId: Long): RepoTry<OnBoardingChecklist> =
        officeHomeGatewayApi.v1.getSPChecklist(spId).toRepoTry { it.toRepoModel() }
}
