/*
 * Yields a DeleteAccountService by passing a Retrofit to
 * NetworkModule.provideDeleteAccountService. Looking up the dependency is put off: create only
 * stores the provider, and get() resolves it once per call before it delegates.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.deleteaccount.repository.DeleteAccountService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class DeleteAccountRepositoryFactory implements Factory<DeleteAccountService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private DeleteAccountRepositoryFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeleteAccountService get() {
    // The Retrofit is resolved first, so if the provider throws, the module method is never
    // reached.
    return provideDeleteAccountRepository(module, retrofitProvider.get());
  }

  public static DeleteAccountRepositoryFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // The private constructor means every instance made outside the class comes through this
    // method.
    return new DeleteAccountRepositoryFactory(module, retrofitProvider);
  }

  public static DeleteAccountService provideDeleteAccountRepository(NetworkModule instance,
      Retrofit retrofit) {
    // Delegates straight to the module, then fails with NullPointerException if the service is
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountService(retrofit));
  }
}
