package com.pelvatia.sp.data.redux.session

/**
 * What the user may do, and on what: e.g. permission "admin" with scope "ServiceProvider" and the
 * provider's id as scopeId.
 */
data class Entitlement(val permission: String, val scope: String?, val scopeId: String?) {

    companion object {
        /**
         * An entitlement as the gateways spell it, "permission:scope:scopeId"; a missing scope or
         * scope id is null.
         */
        fun toSessionEntitlement(value: String): Entitlement {
            val parts = value.split(":", limit = 3)
            return Entitlement(parts[0], parts.getOrNull(1), parts.getOrNull(2))
        }
    }
}

/** The user's entitlements are being loaded. */
class GetUserEntitlementRequest

/** The user's entitlements arrived. */
data class GetUserEntitlementResponse(val entitlements: List<String>)

/** The user's entitlements could not be loaded. */
data class GetUserEntitlementError(val error: Throwable)
