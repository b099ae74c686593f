package com.obridex.androidmessaging.util

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.CancellationException

/** CancellationException subclass signalling an initial timeout. */
@Instrumented
class InitialTimeoutException(message: String) : CancellationException(message)
