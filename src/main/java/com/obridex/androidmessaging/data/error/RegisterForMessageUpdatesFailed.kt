package com.obridex.androidmessaging.data.error

/**
 * Signals that an error occurred while trying to register for message updates.
 */
public class RegisterForMessageUpdatesFailed : Exception {
    /**
     * Any one of cause, message, or both may be given.
     */
    public constructor(cause: Throwable) : super(cause)
    public constructor(message: String) : super(message)
    public constructor(message: String, cause: Throwable) : super(message, cause)
}
