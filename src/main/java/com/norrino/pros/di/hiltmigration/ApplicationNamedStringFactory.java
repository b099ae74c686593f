/*
 * Supplies a String by calling AppModule.provideUserAgent with an application Context. The create
 * method builds the factory from the module and a Context provider. get then pulls a fresh Context
 * from that provider and hands both to the static provideNamedString, which callers that already
 * hold a Context can call directly without a factory.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ApplicationNamedStringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private ApplicationNamedStringFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // No result is kept here: each call fetches the Context again and re-runs the module method.
    return provideNamedString(module, contextProvider.get());
  }

  public static ApplicationNamedStringFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ApplicationNamedStringFactory(module, contextProvider);
  }

  public static String provideNamedString(AppModule instance, Context context) {
    return Preconditions.f(instance.provideUserAgent(context));
  }
}
