/*
 * Builds SessionOwner instances for Dagger from two providers, one for the SessionActionCreator
 * and one for the AppState store. get() resolves both and hands them to newInstance, which calls
 * the constructor directly.
 */
package com.pelvatia.sp.owner;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.data.redux.session.SessionActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionOwner_Factory implements Factory<SessionOwner> {
  private final Provider<SessionActionCreator> sessionActionCreatorProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public SessionOwner_Factory(
      Provider<SessionActionCreator> sessionActionCreatorProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    this.sessionActionCreatorProvider = sessionActionCreatorProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SessionOwner get() {
    // The providers are asked in argument order, action creator first and then store, on every
    // call, so nothing is reused between calls here.
    return newInstance(
        sessionActionCreatorProvider.get(),
        storeProvider.get()
    );
  }

  public static SessionOwner_Factory create(
      Provider<SessionActionCreator> sessionActionCreatorProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    return new SessionOwner_Factory(sessionActionCreatorProvider, storeProvider);
  }

  /**
   * Static, so a caller that already holds both values can build a SessionOwner without going
   * through providers.
   */
  public static SessionOwner newInstance(SessionActionCreator sessionActionCreator,
      Store<AppState, Object> store) {
    return new SessionOwner(sessionActionCreator, store);
  }
}
