package com.norrino.pros.opportunityleads.redesign

import kotlinx.serialization.Serializable

// Serializable wrapper for Intent data
@Serializable
data class IntentData(
    val regularPush: Boolean = false,
    val chasePush: Boolean = false,
    val intentAction: String? = null,
    val intentUriString: String? = null,
    val tokenFromExtra: String? = null,
    val srOidFromUri: String? = null,
    val templateIdFromExtra: String? = null,
    val templateIdFromUri: String? = null,
    val entryPointIdFromExtra: String? = null,
    val entryPointIdFromUri: String? = null,
) : java.io.Serializable
