/*
 * Supplies a value of type com.snowplowanalytics.snowplow.controller.h to Dagger, made by
 * AppModule.provideSnowplowTracker from a Context, an EnvironmentManager and a SpInfoRepository.
 * The factory keeps the module and the three providers. get resolves them in argument order each
 * time and delegates to the static provideSnowplowTracker. That method is the one place where the
 * module is called and where a null result becomes a NullPointerException.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.environment.EnvironmentManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SnowplowTrackerFactory implements Factory<com.snowplowanalytics.snowplow.controller.h> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get call, so the module receives whatever EnvironmentManager the binding
   * supplies at that moment.
   */
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private SnowplowTrackerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
  }

  @Override
  public com.snowplowanalytics.snowplow.controller.h get() {
    // No instance is kept here; the singleton scope listed in the metadata is not applied by this
    // class.
    return provideSnowplowTracker(module, contextProvider.get(), environmentManagerProvider.get(), spInfoRepositoryProvider.get());
  }

  public static SnowplowTrackerFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider) {
    return new SnowplowTrackerFactory(module, contextProvider, environmentManagerProvider, spInfoRepositoryProvider);
  }

  public static com.snowplowanalytics.snowplow.controller.h provideSnowplowTracker(
      AppModule instance, Context context, EnvironmentManager environmentManager,
      SpInfoRepository spInfoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSnowplowTracker(context, environmentManager, spInfoRepository));
  }
}
