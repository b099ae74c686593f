/*
 * Produces BusinessSelectorState objects for Dagger from an Android Context. The Context provider
 * is stored and only queried inside get, so each get builds a new state object with whatever
 * Context the provider returns at that moment.
 */
package com.belnomex.unified.utility;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessSelectorState_Factory implements Factory<BusinessSelectorState> {
  private final Provider<Context> contextProvider;

  public BusinessSelectorState_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BusinessSelectorState get() {
    return newInstance(contextProvider.get());
  }

  public static BusinessSelectorState_Factory create(Provider<Context> contextProvider) {
    return new BusinessSelectorState_Factory(contextProvider);
  }

  /**
   * Direct construction path used by get; the caller must already hold a Context.
   */
  public static BusinessSelectorState newInstance(Context context) {
    return new BusinessSelectorState(context);
  }
}
