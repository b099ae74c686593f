/*
 * Serializable set of states for a user's action on a guide.
 */
package com.norrino.pros.onboarding.model.guide

import kotlinx.serialization.Serializable

@Serializable
enum class GuideActionStatus {
    COMPLETED,
    SKIP,
    STARTED,
    DISMISSED
}
