/*
 * Declares the single injection method that HiltResponseTimeFeedbackBaseFragment.injectIfNeeded
 * calls, after casting z() to this interface, to fill a ResponseTimeFeedback.
 */
package com.norrino.pros.insights.feedback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

/** Generated injector for 'com.norrino.pros.insights.feedback.ResponseTimeFeedback'. */
@Instrumented
@dagger.hilt.internal.e
@dagger.hilt.codegen.a_2(topLevelClass = ResponseTimeFeedback.class)
@e(c.class)
public interface ResponseTimeFeedbackInjector {
  void injectFragment(ResponseTimeFeedback responseTimeFeedback);
}
