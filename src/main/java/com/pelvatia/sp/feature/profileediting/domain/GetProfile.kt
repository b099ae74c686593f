/*
 * Wraps one domain ServiceProvider; equality compares the wrapped profile.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class GetProfile(val serviceProvider: ServiceProvider)
