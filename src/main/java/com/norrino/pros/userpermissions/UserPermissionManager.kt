/*
 * Keeps the current user's role, pro type and per-feature permission map as shared mutable state,
 * filled either by collecting loadUserPermissions or by onRestoreSavedInstance from a Bundle
 * written by saveInstanceState. loadUserPermissions combines the pro type flow with the
 * entitlement fetch, picks the entitlement for one entity and derives the role and permission map
 * from DefaultFeaturePermissions. Permission checks read that state and return NO_ACCESS until a
 * role and pro type are set. Delegation and account-validity state live in
 * ProAccountAccessManager, which several methods here only forward to.
 */
package com.norrino.pros.userpermissions

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.spinfomanager.ProTypeManager.ProType
import com.norrino.pros.userpermissions.AngiUserRole.Admin
import com.norrino.pros.userpermissions.AngiUserRole.Associate
import com.norrino.pros.userpermissions.PermissionType.FULL_ACCESS
import com.norrino.pros.userpermissions.PermissionType.NO_ACCESS
import com.norrino.pros.userpermissions.delegation.ProAccountAccessManager
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

@Singleton
class UserPermissionManager @Inject constructor(
    private val userPermissionService: Provider<UserPermissionService>,
    private val proTypeManager: Provider<ProTypeManager>,
    private val proAccountAccessManager: ProAccountAccessManager,
    private val crashlytics: FirebaseCrashlytics
) {
    /**
     * Null before loading, or when DefaultFeaturePermissions has no entry for the pro type and
     * role; either way getPermissionWithRole then treats every feature as FULL_ACCESS.
     */
    private var permissionMap: Map<ProFeature, PermissionType>? = null
    /**
     * Public and lateinit: reads before loadUserPermissions or onRestoreSavedInstance sets it
     * throw, so readers here check isInitialized or catch.
     */
    lateinit var proType: ProType
    private lateinit var angiUserRole: AngiUserRole

    companion object {
        const val PRO_TYPE = "proType"
        const val ANGI_USER_ROLE = "angiUserRole"
        fun buildEntityKey(entityId: Long): String {
            // For example entityId 42 gives "HA-42", the value matched against each entitlement's
            // scopeId.
            return "HA-$entityId"
        }
    }

    @Suppress("unused")
    fun refreshEntity(entityId: Long) {
        proAccountAccessManager.checkAccountValidation(entityId = entityId)
    }

    fun observeEntitlementActive(): StateFlow<Boolean> {
        return proAccountAccessManager.isDelegatedState
    }

    fun observeHasAccess(): StateFlow<Boolean> {
        return proAccountAccessManager.accountInvalid
    }

    fun releaseAccount() {
        proAccountAccessManager.reset()
    }

    fun resetAccess() {
        proAccountAccessManager.markAccountInvalid()
    }

    class InvalidUserPermissionsException(
        message: String,
        cause: Throwable? = null
    ) : Throwable(
        message = message,
        cause = cause
    )

    fun roleFromPermissionType(role: String): AngiUserRole {
        return when (role) {
            Admin.permissionType -> Admin
            else -> Associate
        }
    }

    // An uninitialized role or pro type counts as no match
    fun matchesRoleAndType(role: AngiUserRole, type: ProType): Boolean {
        return try {
            angiUserRole == role && proType == type
        } catch (e: Exception) {
            false
        }
    }

    fun getCurrentRoleKey(): PermissionReason {
        // The isInitialized checks avoid the exception a lateinit read would throw, so an unloaded
        // field appears as null in the reason.
        val currentSmUserRole = if (this::angiUserRole.isInitialized) this.angiUserRole else null
        val currentProType = if (this::proType.isInitialized) this.proType else null

        return PermissionReason(
            currentSmUserRole,
            currentProType
        )
    }

    /**
     * Reads both lateinit fields directly, so it throws until a role and pro type are set.
     */
    @Throws(UninitializedPropertyAccessException::class)
    fun getPermissionWithRole(proFeature: ProFeature): Pair<PermissionType, PermissionReason> {
        crashlytics.log("UserPermissionManager.getPermission: ${proFeature.name}")
        // A loaded role whose map lacks this feature still gets FULL_ACCESS.
        val permission: PermissionType = permissionMap?.get(proFeature) ?: FULL_ACCESS
        val role = PermissionReason(angiUserRole, proType)

        return Pair(permission, role)
    }

    fun getPermissionResult(proFeature: ProFeature): Result<Pair<PermissionType, PermissionReason>> {
        return try {
            val getPermission = getPermissionWithRole(proFeature)
            Result.success(getPermission)
        } catch (e: Exception) {
            // Catches the uninitialized-field exception from getPermissionWithRole and returns it
            // as a failure instead of throwing.
            Result.failure(e)
        }
    }

    fun checkPermission(proFeature: ProFeature): PermissionType {
        val getPermission = getPermissionResult(proFeature)
        // Any failure, such as permissions not yet loaded, becomes NO_ACCESS.
        return getPermission.getOrNull()?.first ?: NO_ACCESS
    }

    /**
     * Cold flow: nothing is fetched until collected, and each combined emission rewrites the
     * shared state. proType is assigned first, so if the entitlement check then throws, the new
     * pro type stays paired with the old role and map.
     */
    fun loadUserPermissions(entityId: Long): Flow<Unit> {
        // Get ProType and SM UserPermissions
        return proTypeManager.get().fetchProType().combine(
            fetchEntitlement()
        ) { proTypeResponse, userPermissionResponse ->
            crashlytics.log(
                "received ProType: ${proTypeResponse.value} and UserPermission: ${userPermissionResponse.entitlements?.size}"
            )
            // Set ProType
            proType = proTypeResponse

            val entityIdString = buildEntityKey(entityId = entityId)
            // If several entitlements share the scope, the first one wins.
            val getEntity = userPermissionResponse.entitlements?.firstOrNull {
                it.scopeId == entityIdString
            }

            val isDelegated = userPermissionResponse.hasDelegatedServiceProvider(
                entityIdString
            )
            // Runs before the role check, so the delegated state is updated even when the role
            // then fails.
            proAccountAccessManager.setDelegatedState(isDelegated)

            // Set AngiUserRole if permission exists
            getEntity?.permission?.takeIf {
                // An empty permission string is handled like a missing entitlement and ends in "No
                // entitlement found".
                it.isNotEmpty()
            }?.let {
                if (it == Admin.permissionType) {
                    angiUserRole = Admin
                    permissionMap =
                        DefaultFeaturePermissions.create().spType[proType]?.get(
                            Admin
                        )
                } else if (it == Associate.permissionType) {
                    angiUserRole = Associate
                    permissionMap =
                        DefaultFeaturePermissions.create().spType[proType]?.get(
                            Associate
                        )
                } else {
                    // Any permission that is neither Admin nor Associate fails the flow; the catch
                    // below wraps it.
                    throw Exception("Wrong user type")
                }
            } ?: run {
                crashlytics.log("loadUserPermissions Exception: No entitlement found")
                throw Exception("No entitlement found")
            }
        }.catch {
            // Errors from fetchEntitlement arrive already wrapped there and are wrapped again
            // here.
            throw InvalidUserPermissionsException(
                message = it.message ?: "Fetch permissions error",
                cause = it
            )
        }
    }

    fun onRestoreSavedInstance(bundle: Bundle) {
        crashlytics.log("UserPermissionManager.onRestoreSavedInstance")
        val proType = bundle.getString(PRO_TYPE)
        val smRole = bundle.getString(ANGI_USER_ROLE)

        this.proType = proTypeManager.get().parseProType(proType ?: "")
        this.angiUserRole = roleFromPermissionType(smRole ?: "")
        // Rebuilds the map from the restored pro type and role the same way loadUserPermissions
        // does.
        this.permissionMap =
            DefaultFeaturePermissions.create().spType[this.proType]?.get(angiUserRole)
    }

    fun saveInstanceState(outState: Bundle): Bundle {
        // Writes nothing until both fields are loaded, so restoring from such a bundle reads no
        // saved values for either key.
        if (this::proType.isInitialized && this::angiUserRole.isInitialized) {
            outState.putString(PRO_TYPE, proType.value)
            outState.putString(ANGI_USER_ROLE, angiUserRole.permissionType)
        }
        return outState
    }

    fun fetchEntitlement(): Flow<UserPermissionResponse> {
        crashlytics.log("UserPermissionManager.fetchEntitlement")
        return flow {
            // The service call runs on each collection, while the log above runs once when this
            // method is called.
            emit(userPermissionService.get().fetchEntitlements())
        }.catch {
            crashlytics.log("UserPermissionManager.fetchEntitlement Exception: $it")
            throw InvalidUserPermissionsException(it.message ?: "Fetch permissions error", it)
        }
    }


}
