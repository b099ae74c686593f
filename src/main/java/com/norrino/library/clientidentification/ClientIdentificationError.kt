/*
 * Describes a 401 body by status id and message; getErrorType classifies it by searching the
 * message for fixed code substrings, and a null message gives UNKNOWN.
 */
package com.norrino.library.clientidentification

data class ClientIdentificationError(
    val statusId: Int = 0,
    val message: String?
) {
    fun getErrorType(): ErrorType {
        if (message == null) {
            return ErrorType.UNKNOWN
        }

        return when {
            message.contains("40103") || message.contains("40005") -> {
                ErrorType.CLIENT_NOT_REGISTERED
            }
            message.contains("40104") || message.contains("40006") -> {
                ErrorType.CLIENT_DEACTIVATED
            }
            message.contains("40108") || message.contains(
                "40003"
            ) -> {
                ErrorType.INVALID_CLIENT_SIGNATURE
            }
            // Checked last because the earlier codes also contain "401": a message with "40103"
            // matches CLIENT_NOT_REGISTERED above before it could reach here.
            message.contains("401") -> {
                ErrorType.INVALID_TOKEN
            }
            else -> {
                ErrorType.UNKNOWN
            }
        }
    }
}
