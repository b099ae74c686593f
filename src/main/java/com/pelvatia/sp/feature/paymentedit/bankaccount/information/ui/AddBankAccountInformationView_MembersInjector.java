/*
 * Injects the app store and an AddBankAccountInformationViewEventHandler into an existing
 * AddBankAccountInformationView. injectMembers reads each provider once and calls a static setter
 * per field. The setters write the fields directly, so those fields must be reachable from this
 * package.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankAccountInformationView_MembersInjector implements MembersInjector<AddBankAccountInformationView> {
  private final Provider<Store<AppState, Object>> storeProvider;

  /**
   * The same handler type is injected into SelectBusinessTypeBottomSheetDialogView, and whether
   * both get one instance depends on its scope.
   */
  private final Provider<AddBankAccountInformationViewEventHandler> eventHandlerProvider;

  public AddBankAccountInformationView_MembersInjector(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<AddBankAccountInformationViewEventHandler> eventHandlerProvider) {
    this.storeProvider = storeProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  public static MembersInjector<AddBankAccountInformationView> create(
      javax.inject.Provider<Store<AppState, Object>> storeProvider,
      javax.inject.Provider<AddBankAccountInformationViewEventHandler> eventHandlerProvider) {
    return new AddBankAccountInformationView_MembersInjector(storeProvider, eventHandlerProvider);
  }

  @Override
  public void injectMembers(AddBankAccountInformationView instance) {
    // Store is set before the event handler, and each call overwrites the existing fields.
    injectStore(instance, storeProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
  }

  public static void injectStore(AddBankAccountInformationView instance,
      Store<AppState, Object> store) {
    instance.store = store;
  }

  public static void injectEventHandler(AddBankAccountInformationView instance,
      AddBankAccountInformationViewEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }
}
