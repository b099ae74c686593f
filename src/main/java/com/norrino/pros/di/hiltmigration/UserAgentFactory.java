/*
 * Supplies a String to Dagger, recorded in the metadata as a Named binding and taken from
 * AppModule.provideSprigEnvironmentKey. get delegates to the static provideUserAgent, which throws
 * NullPointerException on a null result.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UserAgentFactory implements Factory<String> {
  private final AppModule module;

  private UserAgentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideUserAgent(module);
  }

  public static UserAgentFactory create(AppModule module) {
    return new UserAgentFactory(module);
  }

  public static String provideUserAgent(AppModule instance) {
    // Returns exactly what provideSprigEnvironmentKey yields, with no change made here.
    return Preconditions.checkNotNullFromProvides(instance.provideSprigEnvironmentKey());
  }
}
