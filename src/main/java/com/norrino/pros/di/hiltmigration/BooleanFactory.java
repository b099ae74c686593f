/*
 * Supplies a Boolean from AppModule.provideIsDebug; create wraps the module, and get delegates to
 * the static provideBoolean.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class BooleanFactory implements Factory<Boolean> {
  private final AppModule module;

  private BooleanFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // provideBoolean returns a primitive boolean, so this line boxes it to satisfy
    // Factory<Boolean>, and the boxed result is never null.
    return provideBoolean(module);
  }

  public static BooleanFactory create(AppModule module) {
    return new BooleanFactory(module);
  }

  public static boolean provideBoolean(AppModule instance) {
    return instance.provideIsDebug();
  }
}
