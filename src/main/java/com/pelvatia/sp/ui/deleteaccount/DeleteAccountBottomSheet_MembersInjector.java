/*
 * Fills the store, event handler and analytics fields of a DeleteAccountBottomSheet that is
 * already built. injectMembers takes one value from each provider and passes it to a static setter
 * that writes the field directly. The event handler provider may itself build a
 * DeleteAccountBottomSheetEventHandler, so injecting one sheet can pull in the store, action
 * creator and analytics chain behind that handler.
 */
package com.pelvatia.sp.ui.deleteaccount;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountBottomSheet_MembersInjector implements MembersInjector<DeleteAccountBottomSheet> {
  private final Provider<Store<AppState, Object>> storeProvider;

  // Asked once per injectMembers call, so each injection may receive a new handler, depending on
  // how the binding is scoped.
  private final Provider<DeleteAccountBottomSheetEventHandler> eventHandlerProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public DeleteAccountBottomSheet_MembersInjector(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<DeleteAccountBottomSheetEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeleteAccountBottomSheet> create(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<DeleteAccountBottomSheetEventHandler> eventHandlerProvider,
      Provider<ALAnalytics> analyticsProvider) {
    return new DeleteAccountBottomSheet_MembersInjector(storeProvider, eventHandlerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DeleteAccountBottomSheet instance) {
    // Sets the store first, then the event handler, then analytics. The handler gets its store
    // through a separate provider, so the sheet and its handler share one store only if the store
    // binding returns the same instance.
    injectStore(instance, storeProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectStore(DeleteAccountBottomSheet instance, Store<AppState, Object> store) {
    instance.store = store;
  }

  public static void injectEventHandler(DeleteAccountBottomSheet instance,
      DeleteAccountBottomSheetEventHandler eventHandler) {
    // Writes the field directly, so the field must be visible within the package, and nothing here
    // checks for null.
    instance.eventHandler = eventHandler;
  }

  public static void injectAnalytics(DeleteAccountBottomSheet instance, ALAnalytics analytics) {
    // Same direct write for analytics; it overwrites any value set earlier.
    instance.analytics = analytics;
  }
}
