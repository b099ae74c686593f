/*
 * Builds SharedAdsConnector instances. create stores a Context provider and a SharedAdsConfig
 * provider, get pulls one value from each, and newInstance passes both values to the connector's
 * constructor. The class keeps no other state, so each get call constructs a new connector, and
 * any caching implied by the Singleton scope metadata happens outside this class.
 */
package com.norrino.pros.service;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class JalbeBexFactory implements Factory<SharedAdsConnector> {
  /**
   * Supplies the Context marked by the ApplicationContext qualifier in the metadata above; it is
   * read once per get call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedAdsConfig> sharedAdsConfigProvider;

  private JalbeBexFactory(Provider<Context> contextProvider,
      Provider<SharedAdsConfig> sharedAdsConfigProvider) {
    this.contextProvider = contextProvider;
    this.sharedAdsConfigProvider = sharedAdsConfigProvider;
  }

  @Override
  public SharedAdsConnector get() {
    // Both dependencies are resolved at call time rather than when the factory is created, context
    // first and then config.
    return newInstance(contextProvider.get(), sharedAdsConfigProvider.get());
  }

  public static JalbeBexFactory create(Provider<Context> contextProvider,
      Provider<SharedAdsConfig> sharedAdsConfigProvider) {
    return new JalbeBexFactory(contextProvider, sharedAdsConfigProvider);
  }

  /**
   * Lets callers that already hold both values build a connector without going through providers.
   */
  public static SharedAdsConnector newInstance(Context context,
      SharedAdsConfig sharedAdsConfig) {
    return new SharedAdsConnector(context, sharedAdsConfig);
  }
}
