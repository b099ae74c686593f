/*
 * Supplies RootDetector objects built from a Context. The qualifier metadata shows the injected
 * Context is the one marked as the application context. get resolves it on each call, and
 * newInstance passes it to the constructor.
 */
package com.norrino.pros.utilities;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Instrumented
public final class RootDetectorFactory implements Factory<RootDetector> {
  private final Provider<Context> contextProvider;

  private RootDetectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RootDetector get() {
    // Builds a new RootDetector per call, each given the context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static RootDetectorFactory create(Provider<Context> contextProvider) {
    return new RootDetectorFactory(contextProvider);
  }

  public static RootDetector newInstance(Context context) {
    return new RootDetector(context);
  }
}
