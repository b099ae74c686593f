package com.norrino.pros.utilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Each context has its own SupervisorJob, so one failing child does not cancel its siblings or the
 * other dispatcher's work.
 */
class DefaultCoroutineProvider : CoroutineProvider {
    override val main = Dispatchers.Main + SupervisorJob()
    override val io = Dispatchers.IO + SupervisorJob()
}
