/*
 * Implements ManageAssociatesRepository over two gateways: listing and deleting associates use the
 * service provider gateway, while adding one goes through the office home gateway's v1 API. Each
 * suspending call turns the gateway result into a RepoTry with toRepoTry, mapping the body where
 * there is one.
 */
package com.pelvatia.sp.feature.manageassociates.data

import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.AddSpAssociateRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.ServiceProviderGatewayApi
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesRepository
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import javax.inject.Inject

class RealManageAssociatesRepository @Inject constructor(
    private val serviceProviderGatewayApi: ServiceProviderGatewayApi,
    private val officeHomeGatewayApi: OfficeHomeGatewayApi
) : ManageAssociatesRepository {

    override suspend fun getServiceProviderAssociates(serviceProviderId: Long): RepoTry<List<AssociateResult>> =
        serviceProviderGatewayApi.getServiceProviderAssociates(serviceProviderId).toRepoTry { response ->
            response.associates.map {
                // Each gateway associate maps to one AssociateResult in response order, with its
                // isAdmin flag wrapped in AssociatePermission.
                AssociateResult(
                    userId = it.userId,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    permissions = AssociatePermission(isAdmin = it.isAdmin)
                )
            }
        }

    /**
     * The request is built with named arguments, so this method's parameter order, email before
     * the names, need not match the request's.
     */
    override suspend fun addServiceProviderAssociate(
        serviceProviderId: Long,
        email: String,
        firstName: String,
        lastName: String,
        isAdmin: Boolean
    ): RepoTry<Unit> =
        officeHomeGatewayApi.v1.addServiceProviderAssociate(
            serviceProviderId,
            AddSpAssociateRequest(firstName = firstName, lastName = lastName, email = email, isAdmin = isAdmin)
        ).toRepoTry { }

    override suspend fun deleteAssociate(spId: Long, associateUserId: Long): RepoTry<Unit> =
        serviceProviderGatewayApi.deleteAssociate(spId, associateUserId).toRepoTry { }
}
