/*
 * Supplies the ru.noties.markwon.c binding by passing an application Context to
 * AppModule.provideMarkwon and wrapping the result with Preconditions.f. The module is fixed at
 * create time and the Context is resolved on each get(); the Singleton scope metadata is recorded,
 * but no instance is held here.
 */
package com.norrino.pros.di.hiltmigration;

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
public final class MarkwonFactory implements Factory<ru.noties.markwon.c> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private MarkwonFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ru.noties.markwon.c get() {
    return provideMarkwon(module, contextProvider.get());
  }

  /**
   * The only way to build this factory, since the constructor is private.
   */
  public static MarkwonFactory create(AppModule module, Provider<Context> contextProvider) {
    return new MarkwonFactory(module, contextProvider);
  }

  public static ru.noties.markwon.c provideMarkwon(AppModule instance, Context context) {
    return Preconditions.f(instance.provideMarkwon(context));
  }
}
