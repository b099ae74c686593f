/*
 * An exception type whose message is supplied when it is constructed.
 */
package com.norrino.pros.network.errors

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UnauthorizedException(override val message: String) : Exception()
