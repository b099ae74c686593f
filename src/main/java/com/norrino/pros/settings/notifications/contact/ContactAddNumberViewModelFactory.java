/*
 * Builds ContactAddNumberViewModel from four providers. create() only stores the providers. Each
 * get() pulls one value from every provider and passes the values to newInstance(), which calls
 * the view model's constructor directly. The providers are read again on every get(), so whether
 * two view models share a dependency depends on how each provider is scoped, not on this class.
 */
package com.norrino.pros.settings.notifications.contact;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Instrumented
public final class ContactAddNumberViewModelFactory implements Factory<ContactAddNumberViewModel> {
  /**
   * The four provider fields are set once in the constructor and never reassigned.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Private, so instances are made only through create().
   */
  private ContactAddNumberViewModelFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public ContactAddNumberViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // dispatcher, SpInfoManager, resources, analytics, which matches the constructor's parameter
    // order.
    return newInstance(dispatcherProvider.get(), spInfoManagerProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get());
  }

  public static ContactAddNumberViewModelFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new ContactAddNumberViewModelFactory(dispatcherProvider, spInfoManagerProvider, resourceProvider, analyticsInterfaceProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without
   * providers. Nothing is cached; every call constructs a new instance.
   */
  public static ContactAddNumberViewModel newInstance(DispatcherProvider dispatcherProvider,
      SpInfoManager spInfoManager, ResourceProvider resourceProvider,
      AnalyticsInterface analyticsInterface) {
    return new ContactAddNumberViewModel(dispatcherProvider, spInfoManager, resourceProvider, analyticsInterface);
  }
}
