/*
 * Gives Dagger a FirebaseCrashlytics instance from AppModule.provideCrashlytics, with no other
 * dependencies. get delegates to the static provideCrashlytics, which turns a null from the module
 * into a NullPointerException.
 */
package com.norrino.pros.di.hiltmigration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AppModule module;

  private CrashlyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics(module);
  }

  public static CrashlyticsFactory create(AppModule module) {
    return new CrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideCrashlytics(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlytics());
  }
}
