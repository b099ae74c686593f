/*
 * Supplies a Named Integer by asking AppModule.provideAppVersionCode for a value derived from the
 * application Context. The Context is resolved lazily from its provider when get() runs.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class ContextIntFactory implements Factory<Integer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private ContextIntFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    // provideContextInt returns a primitive int, which is autoboxed to Integer here to satisfy
    // Factory<Integer>. The Context is fetched fresh from its provider on each call.
    return provideContextInt(module, contextProvider.get());
  }

  public static ContextIntFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ContextIntFactory(module, contextProvider);
  }

  // Unlike the sibling factories, this method returns the module's int directly, without the
  // Preconditions.f wrapper.
  public static int provideContextInt(AppModule instance, Context context) {
    return instance.provideAppVersionCode(context);
  }
}
