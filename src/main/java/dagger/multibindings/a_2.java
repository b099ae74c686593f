/*
 * Runtime-retained, documented map key annotation for methods, fields and types, whose single
 * Class value supplies the key of a Dagger multibound map entry.
 */
package dagger.multibindings;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@dagger.MapKey
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Instrumented
public @interface a_2 {
    Class<?> value();
}
