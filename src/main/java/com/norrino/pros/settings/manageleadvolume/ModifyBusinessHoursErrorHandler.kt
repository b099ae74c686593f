/*
 * Logs a business-hours modify failure through Timber and emits nothing into the ProfileModel
 * collector.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.models.ProfileModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<ProfileModel>.handleModifyBusinessHoursError(throwable: Throwable) =
    Timber.e(throwable)
