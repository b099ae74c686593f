/*
 * Sets the store field of an OpenReviewRequestReminderDialogView from a Dagger provider, through
 * injectMembers or the static injectStore on its own. The store is the only dependency this view
 * receives.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.remindersent;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenReviewRequestReminderDialogView_MembersInjector implements MembersInjector<OpenReviewRequestReminderDialogView> {
  private final Provider<Store<AppState, Object>> storeProvider;

  public OpenReviewRequestReminderDialogView_MembersInjector(
      Provider<Store<AppState, Object>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<OpenReviewRequestReminderDialogView> create(
      javax.inject.Provider<Store<AppState, Object>> storeProvider) {
    return new OpenReviewRequestReminderDialogView_MembersInjector(storeProvider);
  }

  @Override
  public void injectMembers(OpenReviewRequestReminderDialogView instance) {
    // get() runs on every call, so injecting again reassigns store with whatever the provider then
    // returns.
    injectStore(instance, storeProvider.get());
  }

  public static void injectStore(OpenReviewRequestReminderDialogView instance,
      Store<AppState, Object> store) {
    instance.store = store;
  }
}
