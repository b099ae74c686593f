/*
 * Builds a BannerRepository from five dependencies, each held as a provider and resolved only when
 * get() runs. create wraps the providers. get() asks each provider once, in field order, and hands
 * the results to newInstance, which calls the repository constructor with the same argument order.
 * A caller that already has concrete objects can call newInstance directly.
 */
package com.norrino.pros.banners;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.notification.NotificationRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata
@DaggerGenerated
public final class BannerRepositoryFactory implements Factory<BannerRepository> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<BannerDataSource> bannerDataSourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to get a factory; it only stores the
   * providers and resolves nothing yet.
   */
  private BannerRepositoryFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<BannerDataSource> bannerDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.bannerDataSourceProvider = bannerDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public BannerRepository get() {
    // Each call resolves all five providers again and builds a new repository. The providers run
    // in the order spinfo, resources, data source, dispatcher, notification, so a provider with
    // side effects sees that order. A failing provider stops construction before the constructor
    // runs.
    return newInstance(spInfoManagerProvider.get(), resourcesProvider.get(), bannerDataSourceProvider.get(), dispatcherProvider.get(), notificationRepositoryProvider.get());
  }

  public static BannerRepositoryFactory create(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<BannerDataSource> bannerDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new BannerRepositoryFactory(spInfoManagerProvider, resourcesProvider, bannerDataSourceProvider, dispatcherProvider, notificationRepositoryProvider);
  }

  /**
   * The parameter order must match the BannerRepository constructor exactly. Swapping two of the
   * dispatcher or resources arguments would not compile because their types differ.
   */
  public static BannerRepository newInstance(SpInfoManager spInfoManager,
      ResourceProvider resources, BannerDataSource bannerDataSource,
      DispatcherProvider dispatcherProvider, NotificationRepository notificationRepository) {
    return new BannerRepository(spInfoManager, resources, bannerDataSource, dispatcherProvider, notificationRepository);
  }
}
