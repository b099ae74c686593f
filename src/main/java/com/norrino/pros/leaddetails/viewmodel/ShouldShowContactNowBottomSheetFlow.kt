/*
 * Logs a debug note saying there is no lead data, then emits false once.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ShouldShowContactNowBottomSheetFlow {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        Timber.d("no lead data")
        collector.emit(false)
    }

}
