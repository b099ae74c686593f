/*
 * Fills the eventHandler and store fields of an SmsEnrollmentView that already exists, rather than
 * creating the view. injectMembers reads each provider once per call, the handler first, and
 * passes each value to its public static inject method, which assigns the field directly.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.ui;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsEnrollmentView_MembersInjector implements MembersInjector<SmsEnrollmentView> {
  private final Provider<SmsEnrollmentViewEventHandler> eventHandlerProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  public SmsEnrollmentView_MembersInjector(Provider<SmsEnrollmentViewEventHandler> eventHandlerProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<SmsEnrollmentView> create(
      Provider<SmsEnrollmentViewEventHandler> eventHandlerProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    return new SmsEnrollmentView_MembersInjector(eventHandlerProvider, storeProvider);
  }

  @Override
  public void injectMembers(SmsEnrollmentView instance) {
    // Both providers are read on every injectMembers call, so injecting the same view twice
    // replaces both fields with whatever the providers return then.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectEventHandler(SmsEnrollmentView instance,
      SmsEnrollmentViewEventHandler eventHandler) {
    // The field is written directly from this package, so eventHandler and store on
    // SmsEnrollmentView must not be private.
    instance.eventHandler = eventHandler;
  }

  public static void injectStore(SmsEnrollmentView instance,
      Store<AppState, Object> store) {
    instance.store = store;
  }
}
