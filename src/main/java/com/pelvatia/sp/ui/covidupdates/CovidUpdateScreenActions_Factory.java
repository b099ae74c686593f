/*
 * Builds CovidUpdateScreenActions for Dagger from a profile gateway provider and an office home
 * gateway provider. get takes one value from each provider and passes them to newInstance, which
 * calls the constructor. create only wraps the factory constructor, so a factory holds its
 * providers and builds nothing until get is called.
 */
package com.pelvatia.sp.ui.covidupdates;

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi;
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CovidUpdateScreenActions_Factory implements Factory<CovidUpdateScreenActions> {
  private final Provider<RxServiceProviderProfileGatewayApi> profileGatewayApiProvider;

  private final Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider;

  public CovidUpdateScreenActions_Factory(
      Provider<RxServiceProviderProfileGatewayApi> profileGatewayApiProvider,
      Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider) {
    this.profileGatewayApiProvider = profileGatewayApiProvider;
    this.officeHomeGatewayApiProvider = officeHomeGatewayApiProvider;
  }

  @Override
  public CovidUpdateScreenActions get() {
    // Java evaluates the arguments left to right, so the profile gateway provider is asked first.
    // newInstance always uses new, so each get returns a separate CovidUpdateScreenActions even if
    // the providers return shared gateways.
    return newInstance(profileGatewayApiProvider.get(), officeHomeGatewayApiProvider.get());
  }

  public static CovidUpdateScreenActions_Factory create(
      Provider<RxServiceProviderProfileGatewayApi> profileGatewayApiProvider,
      Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider) {
    return new CovidUpdateScreenActions_Factory(profileGatewayApiProvider, officeHomeGatewayApiProvider);
  }

  /**
   * Lets a caller that already holds both gateways build the actions without any Provider.
   */
  public static CovidUpdateScreenActions newInstance(
      RxServiceProviderProfileGatewayApi profileGatewayApi,
      RxOfficeHomeGatewayApi officeHomeGatewayApi) {
    return new CovidUpdateScreenActions(profileGatewayApi, officeHomeGatewayApi);
  }
}
