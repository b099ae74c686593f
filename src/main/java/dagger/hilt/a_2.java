/*
 * Declares a class-retained annotation for types, with a parent class element that has a fixed
 * default, plus a nested marker annotation a_3 with the same retention and target.
 */
package dagger.hilt;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Instrumented
@d
public @interface a_2 {
  Class<?> parent() default dagger.hilt.internal.definecomponent.b.class;

  @Retention(RetentionPolicy.CLASS)
  @Target(ElementType.TYPE)
  @Instrumented
  @d
  @interface a_3 {}
}
