/*
 * Action objects that mark the start and the failure of a feature-flag fetch.
 */
package com.pelvatia.sp.ui.featureflags

object FetchFeatureFlagsRequest

object FetchFeatureFlagsFailed
