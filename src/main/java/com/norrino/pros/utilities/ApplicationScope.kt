/*
 * Shares one coroutine scope for the whole process, running on the default dispatcher.
 */
package com.norrino.pros.utilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ApplicationScope {
    /**
     * With a SupervisorJob, one failed child does not cancel its siblings or the scope.
     */
    private val foreverRunning = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val scope = foreverRunning
}
