/*
 * Declares an empty interface with no members, carrying two annotations.
 */
package dagger;

import com.newrelic.agent.android.instrumentation.Instrumented;

@org.jspecify.annotations.b
@Instrumented
public interface l {}
