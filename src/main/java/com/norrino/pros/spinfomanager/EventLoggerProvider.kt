/*
 * Supplies the EventLogger from the given ManagerFactory, reading the property again on every call
 * rather than caching it at construction.
 */
package com.norrino.pros.spinfomanager

import com.norrino.library.logging.EventLogger
import com.norrino.pros.managerfactory.ManagerFactory

class EventLoggerProvider(private val managerFactory: ManagerFactory) : () -> EventLogger {
    override fun invoke() = managerFactory.eventLogger
}
