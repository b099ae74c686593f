/*
 * Lists authentication types with their analytics labels and resolves a stored name to one.
 */
package com.norrino.pros.network

enum class AuthenticationType(val authTypeAnalytics: String){
    OIDC("OIDC"),
    NONE("Unauthenticated");

    companion object {
        fun fromAuthTypeName(authTypeName: String?): AuthenticationType {
            entries.forEach {
                // Matches the constant name, not the analytics label; null or unknown names yield
                // NONE.
                if (it.name == authTypeName){
                    return it
                }
            }
            return NONE
        }
    }
}
