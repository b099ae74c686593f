/*
 * Builds AddAssociateViewEventHandler instances for Dagger from a provider of the app Store over
 * AppState and a provider of AddAssociateActionScreenCreator. get resolves both providers and
 * passes the values to newInstance. newInstance calls the handler's constructor with the store
 * first and the creator second.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.ui;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.manageassociates.ui.add.domain.AddAssociateActionScreenCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAssociateViewEventHandler_Factory implements Factory<AddAssociateViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<AddAssociateActionScreenCreator> addAssociateActionScreenCreatorProvider;

  public AddAssociateViewEventHandler_Factory(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<AddAssociateActionScreenCreator> addAssociateActionScreenCreatorProvider) {
    this.storeProvider = storeProvider;
    this.addAssociateActionScreenCreatorProvider = addAssociateActionScreenCreatorProvider;
  }

  @Override
  public AddAssociateViewEventHandler get() {
    // Every call constructs a new handler and resolves both providers again. Any sharing of the
    // store or creator between handlers comes from those providers' bindings.
    return newInstance(storeProvider.get(), addAssociateActionScreenCreatorProvider.get());
  }

  public static AddAssociateViewEventHandler_Factory create(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<AddAssociateActionScreenCreator> addAssociateActionScreenCreatorProvider) {
    return new AddAssociateViewEventHandler_Factory(storeProvider, addAssociateActionScreenCreatorProvider);
  }

  public static AddAssociateViewEventHandler newInstance(Store<AppState, Object> store,
      AddAssociateActionScreenCreator addAssociateActionScreenCreator) {
    return new AddAssociateViewEventHandler(store, addAssociateActionScreenCreator);
  }
}
