/*
 * Logs a failure, then emits an empty category list so collectors get a value instead of the
 * error.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.ProjectCategory
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<List<ProjectCategory>>.handleCategoriesError(
    e: Throwable
) {
    Timber.e(e)
    emit(emptyList())
}
