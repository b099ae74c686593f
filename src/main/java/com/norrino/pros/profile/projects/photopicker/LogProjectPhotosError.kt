/*
 * Sends project-photo errors to Timber at error level, with their stack trace.
 */
package com.norrino.pros.profile.projects.photopicker

import timber.log.Timber

internal fun logProjectPhotosError(error: Throwable) {
    Timber.e(error)
}
