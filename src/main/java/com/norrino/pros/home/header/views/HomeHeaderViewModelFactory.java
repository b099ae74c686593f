/*
 * Dagger factory that builds a HomeHeaderViewModel from five dependency providers. create stores
 * them, and each get call pulls one instance from every provider and passes them to newInstance,
 * which calls the view model constructor.
 */
package com.norrino.pros.home.header.views;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.di.ResourceProvider;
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
@SuppressWarnings({
"unchecked",
"rawtypes",
})
public final class HomeHeaderViewModelFactory implements Factory<HomeHeaderViewModel> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  // Private: instances come only from create, which takes the providers in field order.
  private HomeHeaderViewModelFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public HomeHeaderViewModel get() {
    // Every call returns a new view model; providers are read left to right in constructor order,
    // so one that throws stops construction before later ones are asked.
    return newInstance(spInfoManagerProvider.get(), reviewsRepositoryProvider.get(), resourceProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get());
  }

  // Only wraps the providers; nothing is resolved until get is called.
  public static HomeHeaderViewModelFactory create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new HomeHeaderViewModelFactory(spInfoManagerProvider, reviewsRepositoryProvider, resourceProvider, dispatcherProvider, analyticsInterfaceProvider);
  }

  // Does the construction with ready instances; a change to the HomeHeaderViewModel constructor
  // must be mirrored here and in get.
  public static HomeHeaderViewModel newInstance(SpInfoManager spInfoManager,
      ReviewsRepository reviewsRepository, ResourceProvider resourceProvider,
      DispatcherProvider dispatcherProvider, AnalyticsInterface analyticsInterface) {
    return new HomeHeaderViewModel(spInfoManager, reviewsRepository, resourceProvider, dispatcherProvider, analyticsInterface);
  }
}
