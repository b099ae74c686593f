/*
 * Supplies UrlValidator objects, which take no dependencies. A single shared factory from
 * getInstance serves all callers, while each get builds a new validator.
 */
package com.norrino.pros.utilities;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class UrlValidatorFactory implements Factory<UrlValidator> {
  @Override
  public UrlValidator get() {
    return newInstance();
  }

  public static UrlValidatorFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlValidator newInstance() {
    return new UrlValidator();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final UrlValidatorFactory INSTANCE = new UrlValidatorFactory();

    private InstanceHolder() {}
  }
}
