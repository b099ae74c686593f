/*
 * Builds EnvironmentManager objects for the dependency graph. create captures six providers, and
 * every get call reads each of them again and hands the values to newInstance. newInstance is the
 * one place that runs the EnvironmentManager constructor. It can also be called directly with
 * ready values, without any providers.
 */
package com.norrino.pros.settings.environment;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.belnomex.datastore.AlEnvironment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.repository.Environments;
import com.norrino.pros.utilities.EnvironmentConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class EnvironmentManagerFactory implements Factory<EnvironmentManager> {
  private final Provider<Context> appProvider;

  private final Provider<Environments> environmentsProvider;

  // May yield null, since newInstance takes the default environment as nullable and passes it on
  // unchanged.
  private final Provider<EnvironmentManager.Environment> defaultEnvProvider;

  private final Provider<DataStore<AlEnvironment>> datastoreProvider;

  private final Provider<EnvironmentConfig> envUtilsProvider;

  // Supplies a boxed Boolean that get unboxes for the boolean parameter of newInstance, so a null
  // from this provider throws NullPointerException.
  private final Provider<Boolean> debugProvider;

  // Private, so instances come only through create, which takes the providers in the same order.
  private EnvironmentManagerFactory(Provider<Context> appProvider,
      Provider<Environments> environmentsProvider, Provider<EnvironmentManager.Environment> defaultEnvProvider,
      Provider<DataStore<AlEnvironment>> datastoreProvider,
      Provider<EnvironmentConfig> envUtilsProvider, Provider<Boolean> debugProvider) {
    this.appProvider = appProvider;
    this.environmentsProvider = environmentsProvider;
    this.defaultEnvProvider = defaultEnvProvider;
    this.datastoreProvider = datastoreProvider;
    this.envUtilsProvider = envUtilsProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public EnvironmentManager get() {
    // Reads every provider anew on each call, so two calls build two separate EnvironmentManager
    // objects unless the caller keeps the first one.
    return newInstance(appProvider.get(), environmentsProvider.get(), defaultEnvProvider.get(), datastoreProvider.get(), envUtilsProvider.get(), debugProvider.get());
  }

  public static EnvironmentManagerFactory create(Provider<Context> appProvider,
      Provider<Environments> environmentsProvider, Provider<EnvironmentManager.Environment> defaultEnvProvider,
      Provider<DataStore<AlEnvironment>> datastoreProvider,
      Provider<EnvironmentConfig> envUtilsProvider, Provider<Boolean> debugProvider) {
    return new EnvironmentManagerFactory(appProvider, environmentsProvider, defaultEnvProvider, datastoreProvider, envUtilsProvider, debugProvider);
  }

  public static EnvironmentManager newInstance(Context app, Environments environments,
      @Nullable EnvironmentManager.Environment defaultEnv, DataStore<AlEnvironment> datastore,
      EnvironmentConfig envUtils, boolean debug) {
    // Arguments reach the constructor in this exact order, so a change to the constructor means
    // changing this signature, create and get together.
    return new EnvironmentManager(app, environments, defaultEnv, datastore, envUtils, debug);
  }
}
