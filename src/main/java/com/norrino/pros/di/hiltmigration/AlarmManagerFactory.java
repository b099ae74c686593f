/*
 * Supplies the AlarmManager binding by delegating to AppModule.provideAlarmManager with a Context
 * whose qualifier metadata marks it as the application context. The module instance is fixed when
 * create is called, while the Context is fetched from its provider anew on each get().
 */
package com.norrino.pros.di.hiltmigration;

import android.app.AlarmManager;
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
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AlarmManagerFactory implements Factory<AlarmManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AlarmManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(module, contextProvider.get());
  }

  public static AlarmManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AlarmManagerFactory(module, contextProvider);
  }

  /**
   * Static so wiring code can call the module with an already resolved Context; the module's
   * result goes through Preconditions.f before it is returned, and nothing is cached.
   */
  public static AlarmManager provideAlarmManager(AppModule instance, Context context) {
    return Preconditions.f(instance.provideAlarmManager(context));
  }
}
