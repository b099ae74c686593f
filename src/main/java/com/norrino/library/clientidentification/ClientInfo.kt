/*
 * Holds the resolved token and client id, or the disabled flag.
 */
package com.norrino.library.clientidentification

data class ClientInfo(
    val clientToken: ClientToken? = null,
    val clientId: String? = null,
    var securityDisabled: Boolean = false
)
