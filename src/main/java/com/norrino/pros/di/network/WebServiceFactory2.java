/*
 * Supplies a ReviewImportApi by passing a Retrofit to NetworkModule.provideWebserviceDataApi.
 * get() resolves the stored provider and delegates to the static provideWebService.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.webservice.ReviewImportApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class WebServiceFactory2 implements Factory<ReviewImportApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private WebServiceFactory2(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReviewImportApi get() {
    // Nothing is stored between calls, so each call resolves a Retrofit and calls the module
    // again.
    return provideWebService(module, retrofitProvider.get());
  }

  public static WebServiceFactory2 create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Only stores the module and the provider.
    return new WebServiceFactory2(module, retrofitProvider);
  }

  public static ReviewImportApi provideWebService(NetworkModule instance, Retrofit retrofit) {
    // The module method called is provideWebserviceDataApi; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebserviceDataApi(retrofit));
  }
}
