/*
 * Declares an empty final class with no fields or methods.
 */
package timber.log;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class a_2 {}
