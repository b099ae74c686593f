/*
 * Logs the throwable at error level and emits nothing to the collector.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ShowSendQuickMessageViewCatch {

    suspend operator fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
        Timber.e(error)
    }

}
