/*
 * Holds the result of getProfileFromAddress, wrapping the mapped domain ServiceProvider.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class ProfileResult(val serviceProvider: ServiceProvider)
