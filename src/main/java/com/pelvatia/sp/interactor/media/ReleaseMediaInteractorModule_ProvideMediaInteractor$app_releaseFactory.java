/*
 * Adapts the module method ReleaseMediaInteractorModule.provideMediaInteractor$app_release into a
 * Dagger Factory for MediaInteractor. The factory holds the module instance plus providers for the
 * API client, two gateway APIs, the native media owner, the external media API and the store. get
 * resolves all six providers and routes them through the static
 * provideMediaInteractor$app_release. That method calls the module method and rejects a null
 * result, so the module decides which MediaInteractor is built.
 */
package com.pelvatia.sp.interactor.media;

import com.pelvatia.mobile.api.SPApi;
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi;
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi;
import com.pelvatia.mobile.core.media.NativeMediaOwner;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.api.ExternalMediaApi;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseMediaInteractorModule_ProvideMediaInteractor$app_releaseFactory implements Factory<MediaInteractor> {
  /**
   * The module instance whose provide method does the real construction; it is final and stays
   * fixed after the constructor.
   */
  private final ReleaseMediaInteractorModule module;

  private final Provider<SPApi> apiProvider;

  private final Provider<RxServiceProviderProfileGatewayApi> providerProfileGatewayApiProvider;

  private final Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider;

  private final Provider<NativeMediaOwner> nativeMediaOwnerProvider;

  private final Provider<ExternalMediaApi> externalMediaApiProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public ReleaseMediaInteractorModule_ProvideMediaInteractor$app_releaseFactory(
      ReleaseMediaInteractorModule module, Provider<SPApi> apiProvider,
      Provider<RxServiceProviderProfileGatewayApi> providerProfileGatewayApiProvider,
      Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider,
      Provider<NativeMediaOwner> nativeMediaOwnerProvider,
      Provider<ExternalMediaApi> externalMediaApiProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.providerProfileGatewayApiProvider = providerProfileGatewayApiProvider;
    this.officeHomeGatewayApiProvider = officeHomeGatewayApiProvider;
    this.nativeMediaOwnerProvider = nativeMediaOwnerProvider;
    this.externalMediaApiProvider = externalMediaApiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MediaInteractor get() {
    // Providers are resolved left to right in parameter order, api first and store last, before
    // the module method runs. A provider that throws stops the call before the module is touched.
    return provideMediaInteractor$app_release(module, apiProvider.get(), providerProfileGatewayApiProvider.get(), officeHomeGatewayApiProvider.get(), nativeMediaOwnerProvider.get(), externalMediaApiProvider.get(), storeProvider.get());
  }

  public static ReleaseMediaInteractorModule_ProvideMediaInteractor$app_releaseFactory create(
      ReleaseMediaInteractorModule module, Provider<SPApi> apiProvider,
      Provider<RxServiceProviderProfileGatewayApi> providerProfileGatewayApiProvider,
      Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider,
      Provider<NativeMediaOwner> nativeMediaOwnerProvider,
      Provider<ExternalMediaApi> externalMediaApiProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    return new ReleaseMediaInteractorModule_ProvideMediaInteractor$app_releaseFactory(module, apiProvider, providerProfileGatewayApiProvider, officeHomeGatewayApiProvider, nativeMediaOwnerProvider, externalMediaApiProvider, storeProvider);
  }

  /**
   * The static form lets callers pass dependencies that are already resolved without creating a
   * factory instance.
   */
  public static MediaInteractor provideMediaInteractor$app_release(
      ReleaseMediaInteractorModule instance, SPApi api,
      RxServiceProviderProfileGatewayApi providerProfileGatewayApi,
      RxOfficeHomeGatewayApi officeHomeGatewayApi, NativeMediaOwner nativeMediaOwner,
      ExternalMediaApi externalMediaApi, Store<AppState, Object> store) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // Factory never hands out a null MediaInteractor.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaInteractor$app_release(api, providerProfileGatewayApi, officeHomeGatewayApi, nativeMediaOwner, externalMediaApi, store));
  }
}
