/*
 * Supplies ResourceProvider objects for dependency injection. create stores a Context provider,
 * and each get call asks it for a Context and hands that to the static provideDiContextHelper,
 * which builds the object.
 */
package com.norrino.pros.utilities.di;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DiContextFactory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  private DiContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    // No caching happens here, so repeated get calls each build a separate ResourceProvider around
    // the Context returned at that moment.
    return provideDiContextHelper(contextProvider.get());
  }

  public static DiContextFactory create(Provider<Context> contextProvider) {
    return new DiContextFactory(contextProvider);
  }

  public static ResourceProvider provideDiContextHelper(Context context) {
    return new ResourceProvider(context);
  }
}
