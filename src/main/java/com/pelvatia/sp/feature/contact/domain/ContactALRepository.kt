/*
 * Domain contract for loading the account owner and sending an advertise-with-us request. Both
 * functions suspend and return a RepoTry.
 */
package com.pelvatia.sp.feature.contact.domain

import com.pelvatia.mobile.api.gateway.officehome.vo.AdvertiseWithUsResponse
import com.pelvatia.sp.feature.contact.data.AccountOwnerResult
import com.pelvatia.sp.util.RepoTry

interface ContactALRepository {

    suspend fun getAccountOwner(spId: Long): RepoTry<AccountOwnerResult>

    suspend fun advertiseWithUs(spId: Long, maybeCid: String?): RepoTry<AdvertiseWithUsResponse>
}
