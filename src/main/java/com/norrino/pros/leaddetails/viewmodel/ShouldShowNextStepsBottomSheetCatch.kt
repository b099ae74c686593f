/*
 * Handles any throwable by emitting false; the throwable itself is never read.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ShouldShowNextStepsBottomSheetCatch {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        collector.emit(false)
    }

}
