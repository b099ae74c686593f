/*
 * Provides a SprigDestination to Dagger, created by AppModule.provideSprigDestination from the
 * Application resolved through the held provider. get resolves the Application on every call and
 * delegates to the static provideSprigDestination, which throws if the module returns null.
 */
package com.norrino.pros.di.hiltmigration;

import android.app.Application;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.teldaro.destination.SprigDestination;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SprigDestinationFactory implements Factory<SprigDestination> {
  private final AppModule module;

  /**
   * Typed as Application, not Context, and no qualifier is recorded for this factory's inputs.
   */
  private final Provider<Application> applicationProvider;

  private SprigDestinationFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SprigDestination get() {
    // Nothing is cached, so every call goes back to the module.
    return provideSprigDestination(module, applicationProvider.get());
  }

  public static SprigDestinationFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new SprigDestinationFactory(module, applicationProvider);
  }

  public static SprigDestination provideSprigDestination(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSprigDestination(application));
  }
}
