/*
 * Builds PaymentErrorActionViewModel from four dependencies, each supplied through a provider.
 * create wraps the providers in a new factory. get pulls one value from each provider at call time
 * and passes them to newInstance, which calls the view model constructor in that same order. The
 * factory stores providers rather than values, so every get asks each provider again.
 */
package com.norrino.pros.payment.error;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentErrorActionViewModelFactory implements Factory<PaymentErrorActionViewModel> {
  /**
   * Provider fields are read only inside get, and none of them is checked for null here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Reached only through create, which passes the providers through unchanged.
   */
  private PaymentErrorActionViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PaymentErrorActionViewModel get() {
    // The providers are called in constructor order: saved state handle, repository, dispatcher
    // provider, resource provider. A failing provider makes get fail before any view model is
    // built.
    return newInstance(savedStateHandleProvider.get(), spInfoRepositoryProvider.get(), dispatcherProvider.get(), resourceProvider.get());
  }

  public static PaymentErrorActionViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    // Returns a new factory on each call, unlike the dependency-free factories, which share one
    // instance.
    return new PaymentErrorActionViewModelFactory(savedStateHandleProvider, spInfoRepositoryProvider, dispatcherProvider, resourceProvider);
  }

  public static PaymentErrorActionViewModel newInstance(SavedStateHandle savedStateHandle,
      SpInfoRepository spInfoRepository, DispatcherProvider dispatcherProvider,
      ResourceProvider resourceProvider) {
    // Static, so code that already holds the four dependencies can build a view model without a
    // factory.
    return new PaymentErrorActionViewModel(savedStateHandle, spInfoRepository, dispatcherProvider, resourceProvider);
  }
}
