/*
 * A data-free singleton; its companions are GetProfile and GetProfileError.
 */
package com.pelvatia.sp.feature.profileediting.domain

object GetProfileRequest
