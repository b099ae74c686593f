/*
 * Marker annotation, kept at runtime and itself marked with the package's own annotations.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@PIOAnnotation.CopyAnnotations()
@PIOAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Instrumented
public @interface PIOGenerated
{

}
