/*
 * Supplies NewRelicLogger objects through Dagger's Factory interface: create() returns one shared
 * factory, while get() and newInstance() each construct a new logger, so the shared factory never
 * holds a logger.
 */
package com.norrino.sharedcomponents.logging.newrelic;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class NewRelicFactory implements Factory<NewRelicLogger> {
  @Override
  public NewRelicLogger get() {
    return newInstance();
  }

  public static NewRelicFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewRelicLogger newInstance() {
    return new NewRelicLogger();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * The holder class delays building the shared factory until create() first reads INSTANCE.
     */
    public static final NewRelicFactory INSTANCE = new NewRelicFactory();
  }
}
