/*
 * Logs a caught error with Timber and emits no fallback list of details triples.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.Tag
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<List<Triple<String, String, Tag>>>.detailsSectionCatch(e: Throwable) {
    Timber.e(e)
}
