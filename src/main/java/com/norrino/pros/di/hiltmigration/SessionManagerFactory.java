/*
 * Builds a SessionManager for Dagger from a Context, an HttpClientConfig2, a String and a
 * SpInfoRepository, leaving construction to AppModule.provideSessionManager. get resolves all four
 * providers on every call, in argument order, and funnels them through the static
 * provideSessionManager. That method throws NullPointerException when the module yields null. The
 * qualifier metadata records both ApplicationContext and Named.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.session.SessionManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.sharedcomponents.HttpClientConfig2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class SessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider;

  // Plain String dependency; its contents come from whichever binding supplies it, not from this
  // class.
  private final Provider<String> userAgentProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private SessionManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider,
      Provider<String> userAgentProvider, Provider<SpInfoRepository> spInfoRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.unifiedOkhttp3FrameworkProvider = unifiedOkhttp3FrameworkProvider;
    this.userAgentProvider = userAgentProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
  }

  @Override
  public SessionManager get() {
    // All four providers are resolved before the module runs, and an exception from any of them
    // stops the SessionManager from being built.
    return provideSessionManager(module, contextProvider.get(), unifiedOkhttp3FrameworkProvider.get(), userAgentProvider.get(), spInfoRepositoryProvider.get());
  }

  public static SessionManagerFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider,
      Provider<String> userAgentProvider, Provider<SpInfoRepository> spInfoRepositoryProvider) {
    return new SessionManagerFactory(module, contextProvider, unifiedOkhttp3FrameworkProvider, userAgentProvider, spInfoRepositoryProvider);
  }

  public static SessionManager provideSessionManager(AppModule instance, Context context,
      HttpClientConfig2 unifiedOkhttp3Framework, String userAgent,
      SpInfoRepository spInfoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(context, unifiedOkhttp3Framework, userAgent, spInfoRepository));
  }
}
