package com.norrino.library.clientidentification

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Adding or reordering constants changes their ordinal values.
 */
@Instrumented
enum class ErrorType {
    /** Other errors **/
    UNKNOWN,

    /** Invalid Token **/
    INVALID_TOKEN,

    /** Client with ID is not registered **/
    CLIENT_NOT_REGISTERED,

    /** Client with ID is Deactivated **/
    CLIENT_DEACTIVATED,

    CANT_PARSE,

    /** Client Signature is Invalid**/
    INVALID_CLIENT_SIGNATURE
}
