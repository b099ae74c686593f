/*
 * Holds the current user's permission payload, read through kotlinx.serialization; absent fields
 * default to null, and absent names default to empty strings.
 */
package com.norrino.pros.userpermissions

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class UserPermissionResponse(
    val userId: String? = null,
    val alId: Long? = null,
    val status: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val email: String? = null,
    val entitlements: List<Entitlements>? = null,
    val userDelegatedServiceProviderIds: List<String>? = null
) {
    /**
     * A null delegated-provider list yields false; otherwise it matches the scope id by exact
     * string equality.
     */
    fun hasDelegatedServiceProvider(currentScopeId: String): Boolean {
        return userDelegatedServiceProviderIds?.contains(currentScopeId) == true
    }
}
