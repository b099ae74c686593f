/*
 * Profile error value with a nullable cause that has no default.
 */
package com.pelvatia.sp.data.redux.api.gateway.spprofile

data class SPProfileError(val error: Throwable?)
