/*
 * Session observer whose four callbacks all do nothing; ActivitySessionLogger registers it with
 * SessionManager, so write and create outcomes reach it but change nothing.
 */
package com.norrino.pros.sessionlogger.android

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.session.SessionObserver

@Instrumented
class SessionLogObserver : SessionObserver {
    override fun sessionForceWriteSuccess() {
    }

    override fun sessionForceWriteFailed(e: RuntimeException?) {
    }

    override fun sessionCreateSuccess() {
    }

    override fun sessionCreateFailed(e: RuntimeException?) {
    }
}
