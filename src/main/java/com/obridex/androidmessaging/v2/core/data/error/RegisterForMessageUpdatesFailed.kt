/*
 * A plain Exception, unlike the IOException siblings, built from a cause, a message, or both.
 */
package com.obridex.androidmessaging.v2.core.data.error

class RegisterForMessageUpdatesFailed : Exception {
    constructor(cause: Throwable) : super(cause)
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
