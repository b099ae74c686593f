/*
 * Builds a Retrofit from an OkHttpClient, a Json instance and a DataStore of AlEnvironment by
 * passing all three to NetworkModule.provideAlRetrofit. Unlike the Retrofit factories that take an
 * EnvironmentManager, this one depends on the DataStore. create stores the module and providers,
 * and every get call resolves them and calls the static provideRetrofitWithDatastore.
 */
package com.norrino.pros.di.network;

import androidx.datastore.core.DataStore;

import com.belnomex.datastore.AlEnvironment;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Instrumented
public final class DatastoreRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  /**
   * The DataStore object itself is handed on. This class reads nothing from it, so any use of its
   * stored value happens inside the module method.
   */
  private final Provider<DataStore<AlEnvironment>> datastoreProvider;

  private DatastoreRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<DataStore<AlEnvironment>> datastoreProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are resolved in order: client, Json, then DataStore. A new Retrofit is requested
    // on every get call.
    return provideRetrofitWithDatastore(module, okHttpClientProvider.get(), jsonProvider.get(), datastoreProvider.get());
  }

  public static DatastoreRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<DataStore<AlEnvironment>> datastoreProvider) {
    return new DatastoreRetrofitFactory(module, okHttpClientProvider, jsonProvider, datastoreProvider);
  }

  public static Retrofit provideRetrofitWithDatastore(NetworkModule instance,
      OkHttpClient okHttpClient, Json json, DataStore<AlEnvironment> datastore) {
    // Delegates to provideAlRetrofit and passes the result through Preconditions.f.
    return Preconditions.f(instance.provideAlRetrofit(okHttpClient, json, datastore));
  }
}
