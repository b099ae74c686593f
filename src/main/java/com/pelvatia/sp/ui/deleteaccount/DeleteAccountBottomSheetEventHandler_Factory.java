/*
 * Builds DeleteAccountBottomSheetEventHandler for Dagger from the app store, a
 * DeleteAccountActionCreator and analytics. get asks each provider for a value and passes the
 * values through newInstance to the constructor, while create only stores the providers. When the
 * creator provider is a DeleteAccountActionCreator_Factory, each get here also resolves that
 * factory's four providers and yields a new creator.
 */
package com.pelvatia.sp.ui.deleteaccount;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountBottomSheetEventHandler_Factory implements Factory<DeleteAccountBottomSheetEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  // Resolved only inside get, so making this factory does not yet create a
  // DeleteAccountActionCreator or anything it depends on.
  private final Provider<DeleteAccountActionCreator> deleteAccountActionCreatorProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public DeleteAccountBottomSheetEventHandler_Factory(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<DeleteAccountActionCreator> deleteAccountActionCreatorProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.deleteAccountActionCreatorProvider = deleteAccountActionCreatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeleteAccountBottomSheetEventHandler get() {
    // The order is store, then action creator, then analytics. Each call returns a new handler
    // because newInstance always uses new.
    return newInstance(storeProvider.get(), deleteAccountActionCreatorProvider.get(), analyticsProvider.get());
  }

  public static DeleteAccountBottomSheetEventHandler_Factory create(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<DeleteAccountActionCreator> deleteAccountActionCreatorProvider,
      Provider<ALAnalytics> analyticsProvider) {
    return new DeleteAccountBottomSheetEventHandler_Factory(storeProvider, deleteAccountActionCreatorProvider, analyticsProvider);
  }

  // Builds a handler from values the caller already has, with no Provider involved.
  public static DeleteAccountBottomSheetEventHandler newInstance(Store<AppState, Object> store,
      DeleteAccountActionCreator deleteAccountActionCreator, ALAnalytics analytics) {
    return new DeleteAccountBottomSheetEventHandler(store, deleteAccountActionCreator, analytics);
  }
}
