/*
 * Callbacks that SessionManager fires through notifyObservers when session creation or a forced
 * session write succeeds or fails.
 */
package com.norrino.library.session

import com.norrino.library.basemanager.LeadMessageNavigation

interface SessionObserver : LeadMessageNavigation {
    fun sessionCreateSuccess()
    fun sessionCreateFailed(e: RuntimeException?)

    fun sessionForceWriteSuccess()
    fun sessionForceWriteFailed(e: RuntimeException?)
}
