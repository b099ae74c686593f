/*
 * Provides the MyBusinessRepository binding by passing a RealMyBusinessRepository to the module's
 * provideRepository method and returning what that method gives back. get() takes a value from the
 * repository provider on every call and then goes through the static provideRepository. Callers
 * can also call that method directly with a module and repository they already hold.
 */
package com.pelvatia.sp.feature.mybusiness.data;

import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class MyBusinessDataModule_ProvideRepositoryFactory implements Factory<MyBusinessRepository> {
  private final MyBusinessDataModule module;

  private final Provider<RealMyBusinessRepository> repositoryProvider;

  public MyBusinessDataModule_ProvideRepositoryFactory(MyBusinessDataModule module,
      Provider<RealMyBusinessRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyBusinessRepository get() {
    return provideRepository(module, repositoryProvider.get());
  }

  public static MyBusinessDataModule_ProvideRepositoryFactory create(
      MyBusinessDataModule module,
      Provider<RealMyBusinessRepository> repositoryProvider) {
    return new MyBusinessDataModule_ProvideRepositoryFactory(module, repositoryProvider);
  }

  public static MyBusinessRepository provideRepository(MyBusinessDataModule instance,
      RealMyBusinessRepository repository) {
    // Throws if the module method returns null, so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repository));
  }
}
