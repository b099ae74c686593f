/*
 * Pairs a replay state with optional free-text details, which default to null.
 */
package com.teldaro.internal.data

import androidx.annotation.Keep

@Keep
data class ReplayStatus(val state: ReplayState, val details: String? = null)
