/*
 * Builds TransitionToUnifiedAppScreenActionCreator instances for Dagger from two providers, one
 * for the app store and one for the session action creator. create stores the providers, get pulls
 * one value from each, and the static newInstance runs the constructor, so a caller can go through
 * the providers or pass ready objects straight to newInstance.
 */
package com.pelvatia.sp.ui.home.transitiontounifiedapp;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.data.redux.session.SessionActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionToUnifiedAppScreenActionCreator_Factory implements Factory<TransitionToUnifiedAppScreenActionCreator> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<SessionActionCreator> sessionActionCreatorProvider;

  public TransitionToUnifiedAppScreenActionCreator_Factory(Provider<Store<AppState, Object>> storeProvider, Provider<SessionActionCreator> sessionActionCreatorProvider) {
    this.storeProvider = storeProvider;
    this.sessionActionCreatorProvider = sessionActionCreatorProvider;
  }

  @Override
  public TransitionToUnifiedAppScreenActionCreator get() {
    // Both providers are queried on every get, and newInstance always calls the constructor, so
    // each call returns a new creator even if the store and session creator are shared.
    return newInstance(storeProvider.get(), sessionActionCreatorProvider.get());
  }

  public static TransitionToUnifiedAppScreenActionCreator_Factory create(Provider<Store<AppState, Object>> storeProvider, Provider<SessionActionCreator> sessionActionCreatorProvider) {
    return new TransitionToUnifiedAppScreenActionCreator_Factory(storeProvider, sessionActionCreatorProvider);
  }

  /**
   * The argument order here, store then session creator, must match the constructor's parameter
   * order.
   */
  public static TransitionToUnifiedAppScreenActionCreator newInstance(Store<AppState, Object> store, SessionActionCreator sessionActionCreator) {
    return new TransitionToUnifiedAppScreenActionCreator(store, sessionActionCreator);
  }
}
