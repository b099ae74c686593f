/*
 * Declares a documented annotation with no elements, kept at runtime so it can be read by
 * reflection.
 */
package dagger;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented @Retention(RetentionPolicy.RUNTIME) @javax.inject.e
@Instrumented
public @interface j {}
