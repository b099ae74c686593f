/*
 * Assembles a MyBusinessScreenActionCreator from ten dependencies: two gateway API clients, the
 * MyBusinessRepository, owners for external intents and native media, Android SharedPreferences
 * and Resources, an analytics client, the Store typed over AppState, and a CoroutineScope.
 * Construction only stores the ten providers. get() resolves all of them and hands the values, in
 * a fixed order, to newInstance, which calls the constructor. No instance is kept, so each get()
 * builds a new action creator from whatever each provider returns at that moment.
 */
package com.pelvatia.sp.feature.mybusiness.domain;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.pelvatia.mobile.api.gateway.membermanagement.RxMemberManagementGatewayApi;
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.core.media.NativeMediaOwner;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.owner.ExternalIntentOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class MyBusinessScreenActionCreator_Factory implements Factory<MyBusinessScreenActionCreator> {
  private final Provider<RxMemberManagementGatewayApi> memberManagementGatewayApiProvider;

  private final Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider;

  // Typed to the MyBusinessRepository interface, so this creator receives whatever implementation
  // is bound to that type, such as the value the data module's provideRepository returns.
  private final Provider<MyBusinessRepository> myBusinessRepositoryProvider;

  private final Provider<ExternalIntentOwner> externalIntentOwnerProvider;

  private final Provider<NativeMediaOwner> nativeMediaOwnerProvider;

  // These two Android framework objects come from the provider graph rather than being looked up
  // here, so whoever binds them decides which context they belong to.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  // The scope is supplied rather than created here, so whoever binds it controls the lifetime of
  // any work started through it.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public MyBusinessScreenActionCreator_Factory(
      Provider<RxMemberManagementGatewayApi> memberManagementGatewayApiProvider,
      Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider,
      Provider<MyBusinessRepository> myBusinessRepositoryProvider,
      Provider<ExternalIntentOwner> externalIntentOwnerProvider,
      Provider<NativeMediaOwner> nativeMediaOwnerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ALAnalytics> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<Store<AppState, Object>> storeProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.memberManagementGatewayApiProvider = memberManagementGatewayApiProvider;
    this.officeHomeGatewayApiProvider = officeHomeGatewayApiProvider;
    this.myBusinessRepositoryProvider = myBusinessRepositoryProvider;
    this.externalIntentOwnerProvider = externalIntentOwnerProvider;
    this.nativeMediaOwnerProvider = nativeMediaOwnerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeProvider = storeProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MyBusinessScreenActionCreator get() {
    // All ten providers are called on every get(), in the constructor's parameter order, even if
    // the action creator later uses only some of them.
    return newInstance(memberManagementGatewayApiProvider.get(), officeHomeGatewayApiProvider.get(), myBusinessRepositoryProvider.get(), externalIntentOwnerProvider.get(), nativeMediaOwnerProvider.get(), sharedPreferencesProvider.get(), analyticsProvider.get(), resourcesProvider.get(), storeProvider.get(), coroutineScopeProvider.get());
  }

  // Only wraps the providers. No dependency is resolved until get() runs.
  public static MyBusinessScreenActionCreator_Factory create(
      Provider<RxMemberManagementGatewayApi> memberManagementGatewayApiProvider,
      Provider<RxOfficeHomeGatewayApi> officeHomeGatewayApiProvider,
      Provider<MyBusinessRepository> myBusinessRepositoryProvider,
      Provider<ExternalIntentOwner> externalIntentOwnerProvider,
      Provider<NativeMediaOwner> nativeMediaOwnerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ALAnalytics> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<Store<AppState, Object>> storeProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new MyBusinessScreenActionCreator_Factory(memberManagementGatewayApiProvider, officeHomeGatewayApiProvider, myBusinessRepositoryProvider, externalIntentOwnerProvider, nativeMediaOwnerProvider, sharedPreferencesProvider, analyticsProvider, resourcesProvider, storeProvider, coroutineScopeProvider);
  }

  // For callers that already hold the ten values: it skips the providers and passes the arguments
  // straight to the constructor, in the same order as its parameters.
  public static MyBusinessScreenActionCreator newInstance(
      RxMemberManagementGatewayApi memberManagementGatewayApi,
      RxOfficeHomeGatewayApi officeHomeGatewayApi, MyBusinessRepository myBusinessRepository,
      ExternalIntentOwner externalIntentOwner, NativeMediaOwner nativeMediaOwner,
      SharedPreferences sharedPreferences, ALAnalytics analytics, Resources resources,
      Store<AppState, Object> store, CoroutineScope coroutineScope) {
    return new MyBusinessScreenActionCreator(memberManagementGatewayApi, officeHomeGatewayApi, myBusinessRepository, externalIntentOwner, nativeMediaOwner, sharedPreferences, analytics, resources, store, coroutineScope);
  }
}
