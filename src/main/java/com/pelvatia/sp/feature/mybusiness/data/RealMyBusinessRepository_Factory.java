/*
 * Builds a RealMyBusinessRepository from four gateway API clients: two of Rx-prefixed types
 * (service-provider profile and office home) and two without that prefix (profile visitor and
 * office home). The factory keeps one provider per client. On each get(), it asks every provider
 * for a value and passes the values in a fixed order to newInstance, which calls the repository
 * constructor. Nothing is cached here, so each get() makes a new repository.
 */
package com.pelvatia.sp.feature.mybusiness.data;

import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi;
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi;
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi;
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.SpProfileVisitorGatewayApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealMyBusinessRepository_Factory implements Factory<RealMyBusinessRepository> {
  private final Provider<RxServiceProviderProfileGatewayApi> profileGatewayApiProvider;

  private final Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider;

  // These two fields are named as coroutine variants, and their types lack the Rx prefix. Office
  // home appears twice, in both styles, and each office-home client goes to its own constructor
  // slot.
  private final Provider<SpProfileVisitorGatewayApi> coroutineSpProfileVisitorGatewayApiProvider;

  private final Provider<OfficeHomeGatewayApi> coroutineOfficeHomeGatewayApiProvider;

  public RealMyBusinessRepository_Factory(
      Provider<RxServiceProviderProfileGatewayApi> profileGatewayApiProvider,
      Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider,
      Provider<SpProfileVisitorGatewayApi> coroutineSpProfileVisitorGatewayApiProvider,
      Provider<OfficeHomeGatewayApi> coroutineOfficeHomeGatewayApiProvider) {
    this.profileGatewayApiProvider = profileGatewayApiProvider;
    this.officeHomeGatewayApiProvider = officeHomeGatewayApiProvider;
    this.coroutineSpProfileVisitorGatewayApiProvider = coroutineSpProfileVisitorGatewayApiProvider;
    this.coroutineOfficeHomeGatewayApiProvider = coroutineOfficeHomeGatewayApiProvider;
  }

  @Override
  public RealMyBusinessRepository get() {
    // Every get() calls all four providers, in the constructor's parameter order, before the
    // repository is built.
    return newInstance(profileGatewayApiProvider.get(), officeHomeGatewayApiProvider.get(), coroutineSpProfileVisitorGatewayApiProvider.get(), coroutineOfficeHomeGatewayApiProvider.get());
  }

  // Only wraps the four providers and calls none of them. Nothing is resolved until the first
  // get().
  public static RealMyBusinessRepository_Factory create(
      Provider<RxServiceProviderProfileGatewayApi> profileGatewayApiProvider,
      Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider,
      Provider<SpProfileVisitorGatewayApi> coroutineSpProfileVisitorGatewayApiProvider,
      Provider<OfficeHomeGatewayApi> coroutineOfficeHomeGatewayApiProvider) {
    return new RealMyBusinessRepository_Factory(profileGatewayApiProvider, officeHomeGatewayApiProvider, coroutineSpProfileVisitorGatewayApiProvider, coroutineOfficeHomeGatewayApiProvider);
  }

  // Lets a caller that already holds the four clients build the repository without providers.
  // Arguments go to the constructor in the same order.
  public static RealMyBusinessRepository newInstance(
      RxServiceProviderProfileGatewayApi profileGatewayApi,
      RxOfficeHomeGatewayApi officeHomeGatewayApi,
      SpProfileVisitorGatewayApi coroutineSpProfileVisitorGatewayApi,
      OfficeHomeGatewayApi coroutineOfficeHomeGatewayApi) {
    return new RealMyBusinessRepository(profileGatewayApi, officeHomeGatewayApi, coroutineSpProfileVisitorGatewayApi, coroutineOfficeHomeGatewayApi);
  }
}
