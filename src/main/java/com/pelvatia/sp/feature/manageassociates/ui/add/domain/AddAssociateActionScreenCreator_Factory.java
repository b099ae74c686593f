/*
 * Supplies AddAssociateActionScreenCreator instances for Dagger by combining a
 * ManageAssociatesRepository, Android Resources and a kotlinx CoroutineScope. On every call, get
 * draws one value from each provider and hands them to newInstance, which passes them to the
 * constructor in that same order. create is the static entry point that builds the factory from
 * the three providers.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.domain;

import android.content.res.Resources;

import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AddAssociateActionScreenCreator_Factory implements Factory<AddAssociateActionScreenCreator> {
  private final Provider<ManageAssociatesRepository> manageAssociatesRepositoryProvider;

  /**
   * These fully qualified types are the same Resources and CoroutineScope types imported above.
   */
  private final Provider<android.content.res.Resources> resourcesProvider;

  private final Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

  public AddAssociateActionScreenCreator_Factory(
      Provider<ManageAssociatesRepository> manageAssociatesRepositoryProvider,
      Provider<android.content.res.Resources> resourcesProvider,
      Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider) {
    this.manageAssociatesRepositoryProvider = manageAssociatesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AddAssociateActionScreenCreator get() {
    // Nothing is cached here, so a second get call yields a second creator. Whether it gets the
    // same repository, resources and scope depends only on those providers.
    return newInstance(manageAssociatesRepositoryProvider.get(), resourcesProvider.get(), coroutineScopeProvider.get());
  }

  public static AddAssociateActionScreenCreator_Factory create(
      Provider<ManageAssociatesRepository> manageAssociatesRepositoryProvider,
      Provider<android.content.res.Resources> resourcesProvider,
      Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider) {
    return new AddAssociateActionScreenCreator_Factory(manageAssociatesRepositoryProvider, resourcesProvider, coroutineScopeProvider);
  }

  public static AddAssociateActionScreenCreator newInstance(
      ManageAssociatesRepository manageAssociatesRepository, Resources resources,
      CoroutineScope coroutineScope) {
    return new AddAssociateActionScreenCreator(manageAssociatesRepository, resources, coroutineScope);
  }
}
