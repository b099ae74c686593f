/*
 * Creates AddBankAccountInformationViewEventHandler objects for Dagger from five providers: the
 * store, the add-bank-account action creator, the select-customer action creator from the
 * collect-payment feature, the payment-edit action creator and analytics. create keeps the
 * providers, and get reads one value from each and hands them to newInstance. newInstance only
 * calls the constructor, so it can also be used directly with values already built. Unlike the
 * open-review-request handler factories, analytics comes last here, so any change to the
 * constructor's parameter list must be mirrored in all three methods.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerScreenActionsCreator;
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.AddBankAccountActionCreator;
import com.pelvatia.sp.feature.paymentedit.domain.PaymentEditScreenActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBankAccountInformationViewEventHandler_Factory implements Factory<AddBankAccountInformationViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  /**
   * All five fields hold providers, not values, so every get() call asks each of them again, and
   * whether the handler gets shared or new collaborators depends on each binding's scope.
   */
  private final Provider<AddBankAccountActionCreator> addBankAccountActionCreatorProvider;

  private final Provider<SelectCustomerScreenActionsCreator> selectCustomerScreenActionsCreatorProvider;

  private final Provider<PaymentEditScreenActionCreator> paymentEditScreenActionCreatorProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public AddBankAccountInformationViewEventHandler_Factory(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<AddBankAccountActionCreator> addBankAccountActionCreatorProvider,
      Provider<SelectCustomerScreenActionsCreator> selectCustomerScreenActionsCreatorProvider,
      Provider<PaymentEditScreenActionCreator> paymentEditScreenActionCreatorProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.addBankAccountActionCreatorProvider = addBankAccountActionCreatorProvider;
    this.selectCustomerScreenActionsCreatorProvider = selectCustomerScreenActionsCreatorProvider;
    this.paymentEditScreenActionCreatorProvider = paymentEditScreenActionCreatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddBankAccountInformationViewEventHandler get() {
    // Arguments go in the exact constructor order: store, add-bank-account creator,
    // select-customer creator, payment-edit creator, analytics. Returned values are passed on
    // without any null check.
    return newInstance(storeProvider.get(), addBankAccountActionCreatorProvider.get(), selectCustomerScreenActionsCreatorProvider.get(), paymentEditScreenActionCreatorProvider.get(), analyticsProvider.get());
  }

  public static AddBankAccountInformationViewEventHandler_Factory create(
      javax.inject.Provider<Store<AppState, Object>> storeProvider,
      javax.inject.Provider<AddBankAccountActionCreator> addBankAccountActionCreatorProvider,
      javax.inject.Provider<SelectCustomerScreenActionsCreator> selectCustomerScreenActionsCreatorProvider,
      javax.inject.Provider<PaymentEditScreenActionCreator> paymentEditScreenActionCreatorProvider,
      javax.inject.Provider<ALAnalytics> analyticsProvider) {
    return new AddBankAccountInformationViewEventHandler_Factory(storeProvider, addBankAccountActionCreatorProvider, selectCustomerScreenActionsCreatorProvider, paymentEditScreenActionCreatorProvider, analyticsProvider);
  }

  /**
   * The three action-creator parameters have distinct types, so a swapped argument fails to
   * compile. Store and analytics are likewise typed apart.
   */
  public static AddBankAccountInformationViewEventHandler newInstance(
      Store<AppState, Object> store,
      AddBankAccountActionCreator addBankAccountActionCreator,
      SelectCustomerScreenActionsCreator selectCustomerScreenActionsCreator,
      PaymentEditScreenActionCreator paymentEditScreenActionCreator, ALAnalytics analytics) {
    return new AddBankAccountInformationViewEventHandler(store, addBankAccountActionCreator, selectCustomerScreenActionsCreator, paymentEditScreenActionCreator, analytics);
  }
}
