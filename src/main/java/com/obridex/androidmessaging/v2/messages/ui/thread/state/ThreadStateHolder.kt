/*
 * Declares an empty instrumented class with no members, state or behavior.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ThreadStateHolder
