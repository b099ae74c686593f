/*
 * Builds AddBusinessNameViewModel objects for Dagger. The factory holds a provider for the
 * repository and asks it for one only when get runs, not when the factory is created.
 */
package com.belnomex.unified.ui.addbusiness.view.addbusinessname;

import com.belnomex.unified.ui.addbusiness.repository.AddBusinessRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBusinessNameViewModel_Factory implements Factory<AddBusinessNameViewModel> {
  private final Provider<AddBusinessRepository> repositoryProvider;

  public AddBusinessNameViewModel_Factory(Provider<AddBusinessRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBusinessNameViewModel get() {
    // Each get calls the provider again, so whether view models share a repository depends on how
    // AddBusinessRepository is bound.
    return newInstance(repositoryProvider.get());
  }

  public static AddBusinessNameViewModel_Factory create(
      Provider<AddBusinessRepository> repositoryProvider) {
    return new AddBusinessNameViewModel_Factory(repositoryProvider);
  }

  public static AddBusinessNameViewModel newInstance(AddBusinessRepository repository) {
    return new AddBusinessNameViewModel(repository);
  }
}
