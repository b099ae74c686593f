/*
 * Wraps the account-permission web service in cold Flows, so each team-management call for an
 * entity runs only when collected. Each method builds any request body from its arguments, makes
 * one service call and emits one value; only fetchUsers turns errors into a Result.
 */
package com.norrino.pros.settings.team.webservice

import com.norrino.pros.settings.team.models.AddUserRequest
import com.norrino.pros.settings.team.models.RemoveUserPermissionRequestBody
import com.norrino.pros.settings.team.models.ResendInviteToBusinessRequestBody
import com.norrino.pros.settings.team.models.SPManagementGatewayUser
import com.norrino.pros.settings.team.models.UpdateUserAccessRequestBody
import com.norrino.pros.userpermissions.AngiUserRole
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@Singleton
class UserAssociationRepository @Inject constructor(
    val webService: AccountPermissionApi
) {
    /**
     * Exceptions from the service call are caught and emitted as a single Result.failure instead
     * of ending the flow with an error.
     */
    fun fetchUsers(entityId: Long): Flow<Result<List<SPManagementGatewayUser>>> =
        flow {
            emit(Result.success(webService.fetchUsers(entityId)))
        }.catch { error ->
            emit(Result.failure(error))
        }


    /**
     * Emits the service response unchanged, and its type is inferred from addUser; failures reach
     * the collector as exceptions.
     */
    fun addUser(entityId: Long, addUserRequest: AddUserRequest) = flow {
        val response = webService.addUser(entityId, addUserRequest)
        emit(response)
    }

    fun modifyUser(entityId: Long, email: String, role: AngiUserRole): Flow<Unit> = flow {
        // Only the role's accessType is sent.
        val modifyUserRequest = UpdateUserAccessRequestBody(
            email = email,
            permissionType = role.accessType
        )

        webService.modifyUserAccessType(entityId, modifyUserRequest)

        // Unit is emitted only after the call returns, so collectors can treat it as success.
        emit(Unit)
    }

    fun removeUser(entityId: Long, email: String): Flow<Unit> = flow {
        val removeUserRequestBody = RemoveUserPermissionRequestBody(email)

        webService.deleteUser(entityId, removeUserRequestBody)

        emit(Unit)
    }

    fun resendInvite(entityId: Long, email: String): Flow<Unit> = flow {
        val resendInviteRequest = ResendInviteToBusinessRequestBody(email)

        webService.resendInvite(entityId, resendInviteRequest)

        emit(Unit)
    }
}
