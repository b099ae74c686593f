/*
 * Supplies the OpportunityCenterService by turning a Retrofit taken from its provider into a
 * service through NetworkModule.provideOpportunityCenterService. The binding is recorded with
 * Singleton scope and a javax.inject.Named qualifier.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.opportunitycenter.webservice.OpportunityCenterService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OpportunityCenterWebServiceFactory implements Factory<OpportunityCenterService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private OpportunityCenterWebServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpportunityCenterService get() {
    // Retrofit is resolved at call time, not in create, so constructing this factory never touches
    // the network setup.
    return provideOpportunityCenterWebService(module, retrofitProvider.get());
  }

  public static OpportunityCenterWebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OpportunityCenterWebServiceFactory(module, retrofitProvider);
  }

  public static OpportunityCenterService provideOpportunityCenterWebService(NetworkModule instance,
      Retrofit retrofit) {
    // The factory method's name ends in WebService while the module method's does not; search for
    // both names when tracing this binding.
    return Preconditions.f(instance.provideOpportunityCenterService(retrofit));
  }
}
