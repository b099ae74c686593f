/*
 * Builds ProInsightsVariation2ViewModel from seven dependencies. create stores one s<T> per
 * constructor argument. Each get() call asks every one of them for a value, in constructor order,
 * and passes the results to newInstance, which calls the ViewModel constructor directly. Nothing
 * is cached, so each get() returns a new ViewModel built from whatever each s<T> yields at that
 * moment. newInstance can also be called on its own when the arguments are already in hand.
 */
package com.norrino.pros.insights.variation2.details;

import androidx.lifecycle.y0;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.insights.network.ResponseTimeRepository;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.notification.NotificationRepository;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w
public final class ProInsightsVariation2ViewModel_Factory implements h<ProInsightsVariation2ViewModel> {
  /**
   * Each field is read only in get(); all seven are fixed at construction and never replaced.
   */
  private final s<DispatcherProvider> dispatcherProvider;

  private final s<y0> savedStateHandleProvider;

  private final s<ResourceProvider> resourceProvider;

  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  private final s<LeadDetailsManager> leadDetailsManagerProvider;

  private final s<NotificationRepository> notificationRepositoryProvider;

  private final s<ResponseTimeRepository> responseTimeRepositoryProvider;

  /**
   * Private, so instances come only from create, which passes its arguments through in the same
   * order.
   */
  private ProInsightsVariation2ViewModel_Factory(s<DispatcherProvider> dispatcherProvider,
      s<y0> savedStateHandleProvider, s<ResourceProvider> resourceProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<LeadDetailsManager> leadDetailsManagerProvider,
      s<NotificationRepository> notificationRepositoryProvider,
      s<ResponseTimeRepository> responseTimeRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.responseTimeRepositoryProvider = responseTimeRepositoryProvider;
  }

  @Override
  public ProInsightsVariation2ViewModel get() {
    // Java evaluates the arguments left to right, so if one get() throws, the later ones are never
    // asked and no ViewModel is built.
    return newInstance(dispatcherProvider.get(), savedStateHandleProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get(), leadDetailsManagerProvider.get(), notificationRepositoryProvider.get(), responseTimeRepositoryProvider.get());
  }

  /**
   * Static entry point with no checks; a null argument surfaces only when get() calls it.
   */
  public static ProInsightsVariation2ViewModel_Factory create(s<DispatcherProvider> dispatcherProvider,
      s<y0> savedStateHandleProvider, s<ResourceProvider> resourceProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<LeadDetailsManager> leadDetailsManagerProvider,
      s<NotificationRepository> notificationRepositoryProvider,
      s<ResponseTimeRepository> responseTimeRepositoryProvider) {
    return new ProInsightsVariation2ViewModel_Factory(dispatcherProvider, savedStateHandleProvider, resourceProvider, analyticsInterfaceProvider, leadDetailsManagerProvider, notificationRepositoryProvider, responseTimeRepositoryProvider);
  }

  /**
   * The parameter order here mirrors the ViewModel constructor, and get() lists the same seven
   * values in the same order.
   */
  public static ProInsightsVariation2ViewModel newInstance(DispatcherProvider dispatcherProvider,
      y0 savedStateHandle, ResourceProvider resourceProvider,
      AnalyticsInterface analyticsInterface, LeadDetailsManager leadDetailsManager,
      NotificationRepository notificationRepository,
      ResponseTimeRepository responseTimeRepository) {
    return new ProInsightsVariation2ViewModel(dispatcherProvider, savedStateHandle, resourceProvider, analyticsInterface, leadDetailsManager, notificationRepository, responseTimeRepository);
  }
}
