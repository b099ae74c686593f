/*
 * Builds GoogleBusinessListViewModel from four stored s<...> sources. create() captures the
 * sources once. Each get() pulls a value from all four, in the order saved state, repository,
 * dispatcher, analytics, and passes them to newInstance(), which calls the view-model constructor.
 * newInstance() can also be called directly with ready-made dependencies.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness;

import androidx.lifecycle.y0;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReviewRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w
public final class GoogleBusinessListViewModelFactory implements dagger.internal.h<GoogleBusinessListViewModel> {
  private final s<y0> savedStateHandleProvider;

  private final s<GoogleReviewRepository> repositoryProvider;

  private final s<DispatcherProvider> dispatcherProvider;

  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Private, so create() is the only way to build a factory; the four sources are stored as given,
   * with no null checks.
   */
  private GoogleBusinessListViewModelFactory(s<y0> savedStateHandleProvider,
      s<GoogleReviewRepository> repositoryProvider,
      s<DispatcherProvider> dispatcherProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public GoogleBusinessListViewModel get() {
    // Every call asks each source again and makes a new view model; whether the dependencies
    // themselves are shared is up to each source.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get());
  }

  public static GoogleBusinessListViewModelFactory create(
      s<y0> savedStateHandleProvider,
      s<GoogleReviewRepository> repositoryProvider,
      s<DispatcherProvider> dispatcherProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider) {
    return new GoogleBusinessListViewModelFactory(savedStateHandleProvider, repositoryProvider, dispatcherProvider, analyticsInterfaceProvider);
  }

  /**
   * Argument order must match the GoogleBusinessListViewModel constructor, with analytics last;
   * get() relies on the same order.
   */
  public static GoogleBusinessListViewModel newInstance(y0 savedStateHandle,
      GoogleReviewRepository repository, DispatcherProvider dispatcherProvider,
      AnalyticsInterface analyticsInterface) {
    return new GoogleBusinessListViewModel(savedStateHandle, repository, dispatcherProvider, analyticsInterface);
  }
}
