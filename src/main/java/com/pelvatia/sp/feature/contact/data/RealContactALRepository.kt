/*
 * Fetches the SP's account owner and the advertise-with-us result from the office-home gateway,
 * and wraps each reply in RepoTry.
 */
package com.pelvatia.sp.feature.contact.data

import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.vo.AdvertiseWithUsResponse
import com.pelvatia.sp.feature.contact.domain.ContactALRepository
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import javax.inject.Inject

class RealContactALRepository @Inject constructor(
    private val officeHomeGatewayApi: OfficeHomeGatewayApi
) : ContactALRepository {

    override suspend fun getAccountOwner(spId: Long): RepoTry<AccountOwnerResult> =
        officeHomeGatewayApi.getAccountOwner(spId).toRepoTry {
            // Only email, name and phone are copied from the gateway reply; toRepoTry decides how
            // a failed call is represented.
            AccountOwnerResult(email = it.email, name = it.name, phone = it.phone)
        }

    /**
     * A missing cid is sent as an empty string.
     */
    override suspend fun advertiseWithUs(spId: Long, maybeCid: String?): RepoTry<AdvertiseWithUsResponse> =
        officeHomeGatewayApi.advertiseWithUs(spId, maybeCid ?: "").toRepoTry { it }
}
