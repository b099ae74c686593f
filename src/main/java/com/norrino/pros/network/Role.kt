package com.norrino.pros.network

/** The leads roles an access token's "roles" claim lists. */
object Role {
    const val LEADS_ADMIN = "AngiLeadsAdmin"
    const val LEADS_ASSOCIATE = "AngiLeadsAssociate"
}
