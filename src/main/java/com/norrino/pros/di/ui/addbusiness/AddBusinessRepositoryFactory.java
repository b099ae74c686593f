/*
 * Exposes the AddBusinessRepository interface to the graph. It asks a provider for the concrete
 * AddBusinessRepositoryImpl and passes that object to
 * AddBusinessModule.provideAddBusinessRepository. Consumers depend on the interface, while the
 * implementation is built through its own binding.
 */
package com.norrino.pros.di.ui.addbusiness;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.ui.addbusiness.repository.AddBusinessRepository;
import com.norrino.pros.ui.addbusiness.repository.AddBusinessRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata()
@DaggerGenerated
public final class AddBusinessRepositoryFactory implements Factory<AddBusinessRepository> {
  private final AddBusinessModule module;

  /**
   * This yields the concrete implementation, which has its own binding elsewhere in the graph.
   * Whatever that binding needs is resolved when this provider is read.
   */
  private final Provider<AddBusinessRepositoryImpl> repositoryProvider;

  private AddBusinessRepositoryFactory(AddBusinessModule module,
      Provider<AddBusinessRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBusinessRepository get() {
    // The implementation is requested only when a repository is needed, not when the factory is
    // created.
    return provideAddBusinessRepository(module, repositoryProvider.get());
  }

  public static AddBusinessRepositoryFactory create(AddBusinessModule module,
      Provider<AddBusinessRepositoryImpl> repositoryProvider) {
    return new AddBusinessRepositoryFactory(module, repositoryProvider);
  }

  public static AddBusinessRepository provideAddBusinessRepository(AddBusinessModule instance,
      AddBusinessRepositoryImpl repository) {
    // The module receives the implementation and returns it typed as the interface. Callers
    // holding an Impl already can use this method directly.
    return Preconditions.f(instance.provideAddBusinessRepository(repository));
  }
}
