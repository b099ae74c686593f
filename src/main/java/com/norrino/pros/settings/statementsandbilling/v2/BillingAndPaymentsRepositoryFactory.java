/*
 * Builds BillingAndPaymentsRepository objects for Dagger from three providers. create wraps the
 * providers, and get pulls one value from each and hands them to newInstance, which calls the
 * repository constructor. Nothing is cached here, so every get call makes a new repository;
 * whether the dependencies themselves are shared depends on the providers passed to create.
 */
package com.norrino.pros.settings.statementsandbilling.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingAndPaymentsRepositoryFactory implements Factory<BillingAndPaymentsRepository> {
  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<BillingStatementApi> billingAndPaymentsWebserviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private BillingAndPaymentsRepositoryFactory(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<BillingStatementApi> billingAndPaymentsWebserviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.billingAndPaymentsWebserviceProvider = billingAndPaymentsWebserviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BillingAndPaymentsRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, and that
    // order must match the parameters of newInstance.
    return newInstance(spInfoRepositoryProvider.get(), billingAndPaymentsWebserviceProvider.get(), dispatcherProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory; the providers are
   * stored as given, with no null checks.
   */
  public static BillingAndPaymentsRepositoryFactory create(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<BillingStatementApi> billingAndPaymentsWebserviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new BillingAndPaymentsRepositoryFactory(spInfoRepositoryProvider, billingAndPaymentsWebserviceProvider, dispatcherProvider);
  }

  public static BillingAndPaymentsRepository newInstance(SpInfoRepository spInfoRepository,
      BillingStatementApi billingAndPaymentsWebservice, DispatcherProvider dispatcherProvider) {
    return new BillingAndPaymentsRepository(spInfoRepository, billingAndPaymentsWebservice, dispatcherProvider);
  }
}
