/*
 * Suspend contract for listing, adding and deleting a service provider's associates. Each result
 * comes wrapped in RepoTry, so callers unwrap success or failure through it instead of catching
 * exceptions.
 */
package com.pelvatia.sp.feature.manageassociates.domain

import com.pelvatia.sp.feature.manageassociates.data.AssociateResult
import com.pelvatia.sp.util.RepoTry

interface ManageAssociatesRepository {
  suspend fun getServiceProviderAssociates(
    serviceProviderId: Long
  ): RepoTry<List<AssociateResult>>

  suspend fun addServiceProviderAssociate(
    serviceProviderId: Long,
    email: String,
    firstName: String,
    lastName: String,
    isAdmin: Boolean
  ): RepoTry<Unit>

  suspend fun deleteAssociate(spId: Long, associateUserId: Long): RepoTry<Unit>
}
