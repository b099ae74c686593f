/*
 * Handles a caught flow error by logging the Throwable through Timber; nothing is emitted to the
 * collector.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.HourResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** `catch { e -> Timber.e(e) }` in resumeLeads. */
private class ResumeLeadsLogError :
    suspend (FlowCollector<HourResponse?>, Throwable?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<HourResponse?>,
        value: Throwable?,
    ) {
        // Logs the caught Throwable, which is passed in as value.
        Timber.e(value)
    }
}
