/*
 * Creates Connectivity objects from a Context and an AnalyticsInterface supplied by providers. The
 * qualifier metadata marks the context as the application context, and the scope metadata marks
 * the binding as singleton. get() itself still builds a new Connectivity on each call, by
 * resolving both providers and forwarding them to newInstance.
 */
package com.norrino.pros.connectivity;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ConnectivityFactory implements Factory<Connectivity> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private ConnectivityFactory(Provider<Context> contextProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.contextProvider = contextProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public Connectivity get() {
    return newInstance(contextProvider.get(), analyticsInterfaceProvider.get());
  }

  public static ConnectivityFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new ConnectivityFactory(contextProvider, analyticsInterfaceProvider);
  }

  /**
   * Lets callers construct a Connectivity with explicit arguments instead of providers; get()
   * routes through here too, so the constructor call lives in one place.
   */
  public static Connectivity newInstance(Context context, AnalyticsInterface analyticsInterface) {
    return new Connectivity(context, analyticsInterface);
  }
}
