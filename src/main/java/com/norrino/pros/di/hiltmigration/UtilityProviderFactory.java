/*
 * Supplies the Singleton-scoped UnauthorizedFramework binding by calling
 * AppModule.provideUnauthorizedFramework with an application Context, an AlRepository provider and
 * a SpInfoManager provider. The Context is resolved when get() runs, but the other two
 * dependencies are handed over as providers, so the module decides when, or whether, to resolve
 * them.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utility.UnauthorizedFramework;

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
public final class UtilityProviderFactory implements Factory<UnauthorizedFramework> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private UtilityProviderFactory(AppModule module, Provider<Context> contextProvider,
      Provider<AlRepository> alRepositoryProvider, Provider<SpInfoManager> spInfoManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public UnauthorizedFramework get() {
    // alRepositoryProvider and spInfoManagerProvider are passed as they are rather than resolved;
    // this compiles against the javax.inject.Provider parameters because dagger.internal.Provider
    // extends that interface, and it lets those dependencies be resolved after the framework is
    // built.
    return provideUtility(module, contextProvider.get(), alRepositoryProvider, spInfoManagerProvider);
  }

  public static UtilityProviderFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<AlRepository> alRepositoryProvider, Provider<SpInfoManager> spInfoManagerProvider) {
    return new UtilityProviderFactory(module, contextProvider, alRepositoryProvider, spInfoManagerProvider);
  }

  /**
   * Only the Context arrives resolved; the two providers reach the module untouched, and its
   * result goes through Preconditions.f before being returned.
   */
  public static UnauthorizedFramework provideUtility(AppModule instance, Context context,
      javax.inject.Provider<AlRepository> alRepository,
      javax.inject.Provider<SpInfoManager> spInfoManager) {
    return Preconditions.f(instance.provideUnauthorizedFramework(context, alRepository, spInfoManager));
  }
}
