/*
 * Runtime-retained, documented marker annotation with no members that can be placed only on
 * methods; it carries no values of its own.
 */
package dagger.multibindings;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Instrumented
public @interface e {
}
