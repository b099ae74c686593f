/*
 * Logs the throwable through Timber at error level; the collector receives no emission.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.HeaderSection
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<HeaderSection>.logHeaderSectionError(throwable: Throwable) {
    Timber.e(throwable)
}
