/*
 * Supplies SpInfoModelConverter instances, which need no dependencies. It does so through one
 * shared factory object that holds no state.
 */
package com.norrino.pros.spinfomanager.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SpInfoConverterFactory implements Factory<SpInfoModelConverter> {
  @Override
  public SpInfoModelConverter get() {
    // The factory is shared, but each get still creates a new converter.
    return newInstance();
  }

  public static SpInfoConverterFactory create() {
    // Every call returns the same factory object. Because the factory holds no fields, sharing it
    // is harmless.
    return InstanceHolder.INSTANCE;
  }

  public static SpInfoModelConverter newInstance() {
    return new SpInfoModelConverter();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder class the first time create reads INSTANCE. The factory is
     * therefore built lazily and only once.
     */
    static final SpInfoConverterFactory INSTANCE = new SpInfoConverterFactory();

    private InstanceHolder() {
    }
  }
}
