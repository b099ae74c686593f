/*
 * Takes a single input, resolved lazily from its provider, and hands it to the module's provide
 * method. create() stores the pieces, and get() runs the one-step path to the static method.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.evdenor.manager.EvdeNorManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies EvdeNorManager from AppModule using the application Context. Nothing is cached here:
 * each get() calls provideEvdeNorManager again, so singleton behaviour depends on the scoped
 * wrapper around this factory.
 */
@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EvdeNorManagerFactory implements Factory<EvdeNorManager> {
  private final AppModule module;

  /**
   * The class's QualifierMetadata ties this Context to the ApplicationContext qualifier, so a
   * different context cannot be swapped in without changing that binding.
   */
  private final Provider<Context> contextProvider;

  private EvdeNorManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EvdeNorManager get() {
    return provideEvdeNorManager(module, contextProvider.get());
  }

  public static EvdeNorManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new EvdeNorManagerFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context. It never touches the provider, so the
   * Context passed in is the one used.
   */
  public static EvdeNorManager provideEvdeNorManager(AppModule instance, Context context) {
    return Preconditions.f(instance.provideEvdeNorManager(context));
  }
}
