/*
 * Runs LeadsFetchLogic off the caller's thread by handing it to the executor inherited from
 * HABaseBackgroundThreadPoolImpl, so execute() returns at once.
 */
package com.norrino.pros.leadsmanager

import com.norrino.library.session.HABaseBackgroundThreadPoolImpl
import javax.inject.Inject
import javax.inject.Singleton

@Deprecated("")
@Singleton
class LeadsBackgroundOperationImpl @Inject constructor(
    private val leadsFetchLogic: LeadsFetchLogic
) : HABaseBackgroundThreadPoolImpl(), LeadsBackgroundOperation {

    override fun execute() {
        // The pool thread only builds and subscribes the Rx chain, which then does its own work on
        // the io scheduler.
        threadPoolExecutor.execute {
            leadsFetchLogic.execute()
        }
    }
}
