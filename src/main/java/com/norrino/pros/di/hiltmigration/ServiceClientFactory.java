/*
 * Supplies a SharedAdsConfig from SharedServiceModule with no other inputs. get() forwards the
 * stored module to the static provideServiceClient.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.service.SharedAdsConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceClientFactory implements Factory<SharedAdsConfig> {
  private final SharedServiceModule module;

  private ServiceClientFactory(SharedServiceModule module) {
    this.module = module;
  }

  @Override
  public SharedAdsConfig get() {
    return provideServiceClient(module);
  }

  public static ServiceClientFactory create(SharedServiceModule module) {
    return new ServiceClientFactory(module);
  }

  /**
   * The module method called here is named for a service config, not a client. Its return value is
   * the SharedAdsConfig this binding serves.
   */
  public static SharedAdsConfig provideServiceClient(SharedServiceModule instance) {
    return Preconditions.f(instance.provideSharedAngiServiceConfig());
  }
}
