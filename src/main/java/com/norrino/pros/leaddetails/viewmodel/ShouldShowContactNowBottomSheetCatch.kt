/*
 * On any throwable, emits false to the collector; the error itself is ignored.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ShouldShowContactNowBottomSheetCatch {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        collector.emit(false)
    }

}
