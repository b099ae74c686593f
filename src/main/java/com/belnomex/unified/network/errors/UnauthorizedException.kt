/*
 * Defines an exception type that carries no message or cause.
 */
package com.belnomex.unified.network.errors

class UnauthorizedException: Exception()
