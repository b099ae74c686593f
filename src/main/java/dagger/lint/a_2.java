/*
 * An empty final class that declares no fields, methods or constructors.
 */
package dagger.lint;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class a_2 {
}
