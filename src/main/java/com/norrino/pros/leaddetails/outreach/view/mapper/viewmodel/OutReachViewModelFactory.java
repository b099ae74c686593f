/*
 * Supplies OutReachViewModel objects to dependency injection from five dependencies: a y0 value,
 * the template repository, an AnalyticsInterface, a ResourceProvider and a DispatcherProvider.
 * create() stores one provider per dependency, and get() resolves them all and passes them to
 * newInstance, which calls the view model constructor. The scope metadata names no scope, so the
 * binding is unscoped.
 */
package com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel;

import androidx.lifecycle.y0;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leaddetails.outreach.data.OutReachMessageTemplateRepository;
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
public final class OutReachViewModelFactory implements Factory<OutReachViewModel> {
  /**
   * Yields the y0 value passed first to the view model constructor.
   */
  private final Provider<y0> stateProvider;

  private final Provider<OutReachMessageTemplateRepository> templateRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private OutReachViewModelFactory(Provider<y0> stateProvider,
      Provider<OutReachMessageTemplateRepository> templateRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.stateProvider = stateProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Asks all five providers on every call and builds a new view model; with no scope and no stored
   * instance, two calls give two separate view models.
   */
  @Override
  public OutReachViewModel get() {
    return newInstance(stateProvider.get(), templateRepositoryProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  /**
   * The only route to a factory, because the constructor is private; the providers are kept
   * unresolved until get().
   */
  public static OutReachViewModelFactory create(Provider<y0> stateProvider,
      Provider<OutReachMessageTemplateRepository> templateRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OutReachViewModelFactory(stateProvider, templateRepositoryProvider, analyticsInterfaceProvider, resourceProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the view model directly; their
   * order must match the constructor's parameter order.
   */
  public static OutReachViewModel newInstance(y0 state,
      OutReachMessageTemplateRepository templateRepository,
      AnalyticsInterface analyticsInterface, ResourceProvider resourceProvider,
      DispatcherProvider dispatcherProvider) {
    return new OutReachViewModel(state, templateRepository, analyticsInterface, resourceProvider, dispatcherProvider);
  }
}
