/*
 * Declares an empty marker interface carrying two annotations and no methods.
 */
package dagger.hilt;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.annotation.j;

@j
@Instrumented
public interface f {}
