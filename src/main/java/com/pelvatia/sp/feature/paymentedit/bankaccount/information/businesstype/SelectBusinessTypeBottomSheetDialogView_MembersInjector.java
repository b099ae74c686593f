/*
 * Injects the app store and an AddBankAccountInformationViewEventHandler into a
 * SelectBusinessTypeBottomSheetDialogView. The handler type comes from the bank-account
 * information ui package and is the same type injected into AddBankAccountInformationView. Whether
 * the sheet and that view share one handler instance depends on the binding's scope. injectMembers
 * fetches each value once and passes it to a static setter that writes the field directly.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.businesstype;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui.AddBankAccountInformationViewEventHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBusinessTypeBottomSheetDialogView_MembersInjector implements MembersInjector<SelectBusinessTypeBottomSheetDialogView> {
  private final Provider<Store<AppState, Object>> storeProvider;

  /**
   * Typed to the information screen's handler class rather than one of its own, so the sheet's
   * events go through that class.
   */
  private final Provider<AddBankAccountInformationViewEventHandler> eventHandlerProvider;

  public SelectBusinessTypeBottomSheetDialogView_MembersInjector(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<AddBankAccountInformationViewEventHandler> eventHandlerProvider) {
    this.storeProvider = storeProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  public static MembersInjector<SelectBusinessTypeBottomSheetDialogView> create(
      javax.inject.Provider<Store<AppState, Object>> storeProvider,
      javax.inject.Provider<AddBankAccountInformationViewEventHandler> eventHandlerProvider) {
    return new SelectBusinessTypeBottomSheetDialogView_MembersInjector(storeProvider, eventHandlerProvider);
  }

  @Override
  public void injectMembers(SelectBusinessTypeBottomSheetDialogView instance) {
    // Store first, then event handler, and each call replaces any values the sheet already had.
    injectStore(instance, storeProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
  }

  public static void injectStore(SelectBusinessTypeBottomSheetDialogView instance,
      Store<AppState, Object> store) {
    instance.store = store;
  }

  public static void injectEventHandler(SelectBusinessTypeBottomSheetDialogView instance,
      AddBankAccountInformationViewEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }
}
