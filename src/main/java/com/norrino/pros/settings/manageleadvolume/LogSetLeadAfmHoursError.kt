/*
 * File-private helper that sends any thrown error to Timber's error log.
 */
package com.norrino.pros.settings.manageleadvolume

import timber.log.Timber

private fun logSetLeadAfmHoursError(e: Throwable) {
    Timber.e(e)
}
