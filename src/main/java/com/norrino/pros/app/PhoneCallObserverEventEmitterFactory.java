/*
 * Dagger factory that builds a PhoneCallObserverEventEmitter from a coroutine scope, resolving the
 * scope provider on each get() and creating a fresh emitter on every call.
 */
package com.norrino.pros.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PhoneCallObserverEventEmitterFactory implements Factory<PhoneCallObserverEventEmitter> {
  /**
   * The scope is the emitter's only dependency; it is read only when get() runs, not when the
   * factory is created.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private PhoneCallObserverEventEmitterFactory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PhoneCallObserverEventEmitter get() {
    return newInstance(coroutineScopeProvider.get());
  }

  public static PhoneCallObserverEventEmitterFactory create(
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new PhoneCallObserverEventEmitterFactory(coroutineScopeProvider);
  }

  /**
   * Static builder, also usable without Dagger.
   */
  public static PhoneCallObserverEventEmitter newInstance(CoroutineScope coroutineScope) {
    return new PhoneCallObserverEventEmitter(coroutineScope);
  }
}
