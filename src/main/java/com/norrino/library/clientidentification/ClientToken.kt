package com.norrino.library.clientidentification

/**
 * isValid is not persisted. It is cleared by invalidateToken.
 */
data class ClientToken(
    val apiToken: String,
    var isValid: Boolean = true
)
