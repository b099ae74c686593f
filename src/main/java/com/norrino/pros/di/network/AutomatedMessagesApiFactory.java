/*
 * Supplies an AutomatedMessageApi by handing a Retrofit to
 * NetworkModule.provideAutomatedMessagesService. get() asks the stored provider for a Retrofit and
 * passes it to the static provideAutomatedMessagesApi, which makes the module call and checks the
 * result.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageApi;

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
public final class AutomatedMessagesApiFactory implements Factory<AutomatedMessageApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AutomatedMessagesApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutomatedMessageApi get() {
    // The Retrofit is fetched on every call and nothing is cached in this class, so each get()
    // returns whatever the module builds from the Retrofit it is given.
    return provideAutomatedMessagesApi(module, retrofitProvider.get());
  }

  public static AutomatedMessagesApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Outside callers can get an instance only here, because the constructor is private; the
    // provider is stored but not yet asked for a value.
    return new AutomatedMessagesApiFactory(module, retrofitProvider);
  }

  public static AutomatedMessageApi provideAutomatedMessagesApi(NetworkModule instance,
      Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomatedMessagesService(retrofit));
  }
}
