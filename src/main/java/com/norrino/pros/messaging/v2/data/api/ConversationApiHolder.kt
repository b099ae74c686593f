/*
 * Declares an empty instrumented class with no members or state.
 */
package com.norrino.pros.messaging.v2.data.api

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConversationApiHolder
