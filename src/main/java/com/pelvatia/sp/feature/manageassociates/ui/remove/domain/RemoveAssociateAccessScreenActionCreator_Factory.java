/*
 * Supplies RemoveAssociateAccessScreenActionCreator instances for Dagger from four providers:
 * ManageAssociatesRepository, ManageAssociatesScreenActionCreator, Android Resources and a kotlinx
 * CoroutineScope. On each call, get resolves all four and passes them to newInstance, which
 * invokes the constructor in the same order. ManageAssociatesViewEventHandler_Factory takes both
 * this creator and ManageAssociatesScreenActionCreator. A handler built through these factories
 * therefore reaches a ManageAssociatesScreenActionCreator twice, once directly and once through
 * this creator. Whether that is one object or two depends on how that type is bound.
 */
package com.pelvatia.sp.feature.manageassociates.ui.remove.domain;

import android.content.res.Resources;

import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesRepository;
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesScreenActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveAssociateAccessScreenActionCreator_Factory implements Factory<RemoveAssociateAccessScreenActionCreator> {
  private final Provider<ManageAssociatesRepository> manageAssociatesRepositoryProvider;

  private final Provider<ManageAssociatesScreenActionCreator> manageAssociatesScreenActionCreatorProvider;

  private final Provider<android.content.res.Resources> resourcesProvider;

  private final Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

  /**
   * The four providers are stored as given, with no checks. A null one surfaces as a
   * NullPointerException only when get is called.
   */
  public RemoveAssociateAccessScreenActionCreator_Factory(
      Provider<ManageAssociatesRepository> manageAssociatesRepositoryProvider,
      Provider<ManageAssociatesScreenActionCreator> manageAssociatesScreenActionCreatorProvider,
      Provider<android.content.res.Resources> resourcesProvider,
      Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider) {
    this.manageAssociatesRepositoryProvider = manageAssociatesRepositoryProvider;
    this.manageAssociatesScreenActionCreatorProvider = manageAssociatesScreenActionCreatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RemoveAssociateAccessScreenActionCreator get() {
    // newInstance takes its arguments by position: repository, screen action creator, resources,
    // coroutine scope. All four parameter types differ, so swapped arguments would not compile.
    return newInstance(manageAssociatesRepositoryProvider.get(), manageAssociatesScreenActionCreatorProvider.get(), resourcesProvider.get(), coroutineScopeProvider.get());
  }

  public static RemoveAssociateAccessScreenActionCreator_Factory create(
      Provider<ManageAssociatesRepository> manageAssociatesRepositoryProvider,
      Provider<ManageAssociatesScreenActionCreator> manageAssociatesScreenActionCreatorProvider,
      Provider<android.content.res.Resources> resourcesProvider,
      Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider) {
    return new RemoveAssociateAccessScreenActionCreator_Factory(manageAssociatesRepositoryProvider, manageAssociatesScreenActionCreatorProvider, resourcesProvider, coroutineScopeProvider);
  }

  /**
   * Lets code that already holds the four dependencies build a creator directly, without going
   * through providers.
   */
  public static RemoveAssociateAccessScreenActionCreator newInstance(
      ManageAssociatesRepository manageAssociatesRepository,
      ManageAssociatesScreenActionCreator manageAssociatesScreenActionCreator, Resources resources,
      CoroutineScope coroutineScope) {
    return new RemoveAssociateAccessScreenActionCreator(manageAssociatesRepository, manageAssociatesScreenActionCreator, resources, coroutineScope);
  }
}
