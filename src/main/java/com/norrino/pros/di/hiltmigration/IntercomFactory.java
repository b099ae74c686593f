/*
 * Supplies the Intercom SDK object from AppModule.provideIntercom; create wraps the module, and
 * get forwards to the static provideIntercom.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.intercom.android.sdk.Intercom;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IntercomFactory implements Factory<Intercom> {
  private final AppModule module;

  private IntercomFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Intercom get() {
    return provideIntercom(module);
  }

  public static IntercomFactory create(AppModule module) {
    return new IntercomFactory(module);
  }

  /**
   * The module method takes no arguments, so the module instance is the only input, and every call
   * asks the module afresh.
   */
  public static Intercom provideIntercom(AppModule instance) {
    return Preconditions.f(instance.provideIntercom());
  }
}
