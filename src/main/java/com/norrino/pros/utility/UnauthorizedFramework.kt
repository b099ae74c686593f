/*
 * Declares one operation, logoutUnauthorized, which implementations carry out to sign the user
 * out.
 */
package com.norrino.pros.utility

interface UnauthorizedFramework {
    fun logoutUnauthorized()
}
