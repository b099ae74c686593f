/*
 * Produces a ClientIdentificationRepository for Dagger from a Context, an AppPropertyManager, a
 * SpInfoManager source and an HttpClientConfig2, leaving the construction to
 * AppModule.provideClientIdentificationRepository. get resolves three of the providers at once but
 * forwards the SpInfoManager provider itself, so the module decides when, or whether, that
 * dependency is fetched. The static provideClientIdentificationRepository is the only path to the
 * module and rejects a null result.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.clientidentification.ClientIdentificationRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.sharedcomponents.HttpClientConfig2;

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
public final class ClientIdentificationRepositoryFactory2 implements Factory<ClientIdentificationRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * Held as a provider and never resolved in this class; it is passed on unresolved.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider;

  private ClientIdentificationRepositoryFactory2(AppModule module,
      Provider<Context> contextProvider, Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.unifiedOkhttp3FrameworkProvider = unifiedOkhttp3FrameworkProvider;
  }

  @Override
  public ClientIdentificationRepository get() {
    // spInfoManagerProvider goes through without get(), unlike the other three; resolving it here
    // would build the SpInfoManager every time a repository is requested.
    return provideClientIdentificationRepository(module, contextProvider.get(), appPropertyManagerProvider.get(), spInfoManagerProvider, unifiedOkhttp3FrameworkProvider.get());
  }

  public static ClientIdentificationRepositoryFactory2 create(AppModule module,
      Provider<Context> contextProvider, Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider) {
    return new ClientIdentificationRepositoryFactory2(module, contextProvider, appPropertyManagerProvider, spInfoManagerProvider, unifiedOkhttp3FrameworkProvider);
  }

  public static ClientIdentificationRepository provideClientIdentificationRepository(
      AppModule instance, Context context, AppPropertyManager appPropertyManager,
      javax.inject.Provider<SpInfoManager> spInfoManager, HttpClientConfig2 unifiedOkhttp3Framework) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientIdentificationRepository(context, appPropertyManager, spInfoManager, unifiedOkhttp3Framework));
  }
}
