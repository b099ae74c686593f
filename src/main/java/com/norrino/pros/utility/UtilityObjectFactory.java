/*
 * Supplies TimeUtility objects through a factory with no dependencies. create hands back the
 * single factory kept in InstanceHolder, and each get call forwards to provideUtilityObject, which
 * builds a new TimeUtility every time.
 */
package com.norrino.pros.utility;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UtilityObjectFactory implements Factory<TimeUtility> {
  @Override
  public TimeUtility get() {
    return provideUtilityObject();
  }

  public static UtilityObjectFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeUtility provideUtilityObject() {
    return new TimeUtility();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Java initialises the holder class lazily, so this instance is built on the first create call
     * and shared afterwards.
     */
    static final UtilityObjectFactory INSTANCE = new UtilityObjectFactory();

    private InstanceHolder() {
    }
  }
}
