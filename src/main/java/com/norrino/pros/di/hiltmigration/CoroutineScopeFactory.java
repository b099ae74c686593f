/*
 * Supplies a kotlinx.coroutines.p0 value to Dagger, taken from AppModule.provideApplicationScope.
 * With no other inputs, get just forwards to the static provideCoroutineScope, which throws
 * NullPointerException if the module returns null.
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
@QualifierMetadata
@DaggerGenerated
public final class CoroutineScopeFactory implements Factory<kotlinx.coroutines.p0> {
  private final AppModule module;

  private CoroutineScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.p0 get() {
    return provideCoroutineScope(module);
  }

  public static CoroutineScopeFactory create(AppModule module) {
    return new CoroutineScopeFactory(module);
  }

  public static kotlinx.coroutines.p0 provideCoroutineScope(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope());
  }
}
