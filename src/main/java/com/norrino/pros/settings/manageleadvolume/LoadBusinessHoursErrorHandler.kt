/*
 * Logs a business-hours load failure through Timber and emits nothing into the HourResponse
 * collector.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.HourResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<HourResponse>.handleLoadBusinessHoursError(throwable: Throwable) {
    Timber.e(throwable)
}
