/*
 * Builds ManageAssociatesViewEventHandler instances for Dagger from three providers: the app Store
 * over AppState, the ManageAssociatesScreenActionCreator and the
 * RemoveAssociateAccessScreenActionCreator. create wraps the providers in a factory. get pulls one
 * value from each provider and passes them to newInstance, which calls the handler's constructor
 * directly. Code that already holds all three dependencies can call the static newInstance and
 * skip the providers entirely.
 */
package com.pelvatia.sp.feature.manageassociates.ui;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesScreenActionCreator;
import com.pelvatia.sp.feature.manageassociates.ui.remove.domain.RemoveAssociateAccessScreenActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageAssociatesViewEventHandler_Factory implements Factory<ManageAssociatesViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ManageAssociatesScreenActionCreator> manageAssociatesScreenActionCreatorProvider;

  private final Provider<RemoveAssociateAccessScreenActionCreator> removeAssociateAccessScreenActionCreatorProvider;

  /**
   * The providers are stored without null checks, so a null provider only fails, with a
   * NullPointerException, once get runs.
   */
  public ManageAssociatesViewEventHandler_Factory(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<ManageAssociatesScreenActionCreator> manageAssociatesScreenActionCreatorProvider,
      Provider<RemoveAssociateAccessScreenActionCreator> removeAssociateAccessScreenActionCreatorProvider) {
    this.storeProvider = storeProvider;
    this.manageAssociatesScreenActionCreatorProvider = manageAssociatesScreenActionCreatorProvider;
    this.removeAssociateAccessScreenActionCreatorProvider = removeAssociateAccessScreenActionCreatorProvider;
  }

  @Override
  public ManageAssociatesViewEventHandler get() {
    // Each call asks every provider again. Whether two handlers share a store or action creator
    // therefore depends on how those providers were bound, not on this factory. The arguments go
    // in constructor order: store, screen action creator, remove action creator.
    return newInstance(storeProvider.get(), manageAssociatesScreenActionCreatorProvider.get(), removeAssociateAccessScreenActionCreatorProvider.get());
  }

  public static ManageAssociatesViewEventHandler_Factory create(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<ManageAssociatesScreenActionCreator> manageAssociatesScreenActionCreatorProvider,
      Provider<RemoveAssociateAccessScreenActionCreator> removeAssociateAccessScreenActionCreatorProvider) {
    return new ManageAssociatesViewEventHandler_Factory(storeProvider, manageAssociatesScreenActionCreatorProvider, removeAssociateAccessScreenActionCreatorProvider);
  }

  public static ManageAssociatesViewEventHandler newInstance(
      Store<AppState, Object> store, ManageAssociatesScreenActionCreator manageAssociatesScreenActionCreator, RemoveAssociateAccessScreenActionCreator removeAssociateAccessScreenActionCreator) {
    return new ManageAssociatesViewEventHandler(store, manageAssociatesScreenActionCreator, removeAssociateAccessScreenActionCreator);
  }
}
