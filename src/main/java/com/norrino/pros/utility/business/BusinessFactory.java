/*
 * Supplies BusinessState objects through a factory with no dependencies. create always returns the
 * shared factory from InstanceHolder, and each get call goes to provideBusinessInstance, which
 * builds a new BusinessState each time.
 */
package com.norrino.pros.utility.business;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusinessFactory implements Factory<BusinessState> {
  @Override
  public BusinessState get() {
    return provideBusinessInstance();
  }

  public static BusinessFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BusinessState provideBusinessInstance() {
    return new BusinessState();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Set up when InstanceHolder is first used, that is on the first create call, and reused after
     * that.
     */
    static final BusinessFactory INSTANCE = new BusinessFactory();

    private InstanceHolder() {
    }
  }
}
