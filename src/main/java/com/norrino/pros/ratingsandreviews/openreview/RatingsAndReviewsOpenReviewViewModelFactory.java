/*
 * Builds a RatingsAndReviewsOpenReviewViewModel from six dependencies: the saved state handle, the
 * reviews manager, the preference store, analytics, the SP info manager and a dispatcher provider.
 * create captures one provider for each dependency. Each get() call resolves all six and forwards
 * them to newInstance, which calls the view model constructor. The scope annotation names no
 * scope, and get() builds a new view model on every call.
 */
package com.norrino.pros.ratingsandreviews.openreview;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.l;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingsAndReviewsOpenReviewViewModelFactory implements Factory<RatingsAndReviewsOpenReviewViewModel> {
  /**
   * Like the other providers, this one is read only inside get(), so the handle is resolved
   * separately for each view model built.
   */
  private final Provider<SavedStateHandle> savesStateHandleProvider;

  private final Provider<ReviewsManager> reviewsManagerProvider;

  private final Provider<PreferenceStore> dataStoreProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private RatingsAndReviewsOpenReviewViewModelFactory(Provider<SavedStateHandle> savesStateHandleProvider,
      Provider<ReviewsManager> reviewsManagerProvider,
      Provider<PreferenceStore> dataStoreProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savesStateHandleProvider = savesStateHandleProvider;
    this.reviewsManagerProvider = reviewsManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RatingsAndReviewsOpenReviewViewModel get() {
    // All six providers are resolved on each call, in parameter order. A provider that throws
    // stops construction before the view model exists.
    return newInstance(savesStateHandleProvider.get(), reviewsManagerProvider.get(), dataStoreProvider.get(), analyticsInterfaceProvider.get(), spInfoManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get the factory. The providers are
   * stored as given, without checks.
   */
  public static RatingsAndReviewsOpenReviewViewModelFactory create(
      Provider<SavedStateHandle> savesStateHandleProvider,
      Provider<ReviewsManager> reviewsManagerProvider, Provider<PreferenceStore> dataStoreProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RatingsAndReviewsOpenReviewViewModelFactory(savesStateHandleProvider, reviewsManagerProvider, dataStoreProvider, analyticsInterfaceProvider, spInfoManagerProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies build the view model without going
   * through any providers.
   */
  public static RatingsAndReviewsOpenReviewViewModel newInstance(SavedStateHandle savesStateHandle,
      ReviewsManager reviewsManager, @l PreferenceStore dataStore,
      AnalyticsInterface analyticsInterface, SpInfoManager spInfoManager,
      DispatcherProvider dispatcher) {
    // The arguments are passed straight through, in the order the constructor declares them.
    return new RatingsAndReviewsOpenReviewViewModel(savesStateHandle, reviewsManager, dataStore, analyticsInterface, spInfoManager, dispatcher);
  }
}
