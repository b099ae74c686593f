/*
 * Fills the three injected fields of a ProInboxFragment from stored Providers. create() wraps the
 * private constructor. injectMembers() resolves each provider and writes its field in a fixed
 * order: view model factory, then SpInfoRepository, then SpLeadDAO. The static per-field methods
 * do the writes and can also be called alone to set one field. They assign the fields directly, so
 * those fields must be reachable from this package.
 */
package com.norrino.pros.messaging.v2.inbox.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.messaging.v2.inbox.viewmodel.ProInboxViewModelFactory;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
@Instrumented
public final class ProInboxFragmentMembersInjector implements MembersInjector<ProInboxFragment> {
  private final Provider<ProInboxViewModelFactory> viewModelFactoryProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<SpLeadDAO> spLeadDAOProvider;

  private ProInboxFragmentMembersInjector(
      Provider<ProInboxViewModelFactory> viewModelFactoryProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SpLeadDAO> spLeadDAOProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.spLeadDAOProvider = spLeadDAOProvider;
  }

  public static MembersInjector<ProInboxFragment> create(
      Provider<ProInboxViewModelFactory> viewModelFactoryProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<SpLeadDAO> spLeadDAOProvider) {
    return new ProInboxFragmentMembersInjector(viewModelFactoryProvider, spInfoRepositoryProvider, spLeadDAOProvider);
  }

  @Override
  public void injectMembers(ProInboxFragment instance) {
    // Providers are asked again on every injectMembers() call, so injecting the same fragment
    // twice may replace its objects with new ones.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSpInfoRepository(instance, spInfoRepositoryProvider.get());
    injectSpLeadDAO(instance, spLeadDAOProvider.get());
  }

  // The annotation records which fragment field this method writes.
  @InjectedFieldSignature("com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment.viewModelFactory")
  public static void injectViewModelFactory(ProInboxFragment instance,
      ProInboxViewModelFactory viewModelFactory) {
    // Overwrites any earlier value without a null check.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment.spInfoRepository")
  public static void injectSpInfoRepository(ProInboxFragment instance,
      SpInfoRepository spInfoRepository) {
    instance.spInfoRepository = spInfoRepository;
  }

  @InjectedFieldSignature("com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment.spLeadDAO")
  public static void injectSpLeadDAO(ProInboxFragment instance, SpLeadDAO spLeadDAO) {
    // Last of the three writes; a failure in an earlier provider leaves this field unset.
    instance.spLeadDAO = spLeadDAO;
  }
}
