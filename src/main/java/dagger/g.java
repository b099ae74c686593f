package dagger;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A class capable of performing members injection into target instances.
 */
@Instrumented
public interface g<T> {
  /**
   * Fills in the given existing instance. Nothing is returned.
   */
  void injectMembers(T instance);
}
