/*
 * Lists the states a replay can be in, as reported by ReplayStatus.
 */
package com.teldaro.internal.data

import androidx.annotation.Keep

@Keep
enum class ReplayState {
    NEW,
    RECORDING,
    COMPLETED,
    FAILED
}
