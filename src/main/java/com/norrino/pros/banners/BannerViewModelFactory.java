/*
 * Creates BannerViewModel objects from a repository provider and an analytics provider. get()
 * resolves both providers and passes them to newInstance, which calls the view model constructor.
 * There is no scope value here, so every get() returns a fresh view model.
 */
package com.norrino.pros.banners;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerViewModelFactory implements Factory<BannerViewModel> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private BannerViewModelFactory(Provider<BannerRepository> bannerRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public BannerViewModel get() {
    // The repository is resolved before the analytics object. Whether the repository is shared
    // depends on that provider's own scope, not on this factory.
    return newInstance(bannerRepositoryProvider.get(), analyticsInterfaceProvider.get());
  }

  public static BannerViewModelFactory create(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new BannerViewModelFactory(bannerRepositoryProvider, analyticsInterfaceProvider);
  }

  public static BannerViewModel newInstance(BannerRepository bannerRepository,
      AnalyticsInterface analyticsInterface) {
    return new BannerViewModel(bannerRepository, analyticsInterface);
  }
}
