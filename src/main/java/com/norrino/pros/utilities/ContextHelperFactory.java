/*
 * Dagger factory that builds an EnvironmentInfo from a Context provider, with metadata naming the
 * ApplicationContext qualifier and Singleton scope. create() wraps the provider and get() reads
 * it. newInstance() is the plain constructor path used by get() and usable directly.
 */
package com.norrino.pros.utilities;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ContextHelperFactory implements Factory<EnvironmentInfo> {
  private final Provider<Context> contextProvider;

  private ContextHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentInfo get() {
    // Each call reads the provider again and constructs a fresh EnvironmentInfo; nothing is cached
    // in this class.
    return newInstance(contextProvider.get());
  }

  public static ContextHelperFactory create(Provider<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
  }

  public static EnvironmentInfo newInstance(Context context) {
    return new EnvironmentInfo(context);
  }
}
