/*
 * Builds AlDataStoreUtil objects from two data stores, one typed by Authentication and one of
 * Preferences. create() stores the two s holders. Each get() call asks both holders for a value
 * and passes the pair to the static newInstance(), which constructs a new AlDataStoreUtil. Nothing
 * is cached here, so every get() yields a separate object.
 */
package com.norrino.pros.utility.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.belnomex.datastore.Authentication;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@w("javax.inject.Singleton")
@v
@e
public final class AlDataStoreUtilFactory implements h<AlDataStoreUtil> {
  private final s<DataStore<Authentication>> authenticationDataStoreProvider;

  private final s<DataStore<Preferences>> userDataStoreProvider;

  private AlDataStoreUtilFactory(s<DataStore<Authentication>> authenticationDataStoreProvider,
      s<DataStore<Preferences>> userDataStoreProvider) {
    this.authenticationDataStoreProvider = authenticationDataStoreProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public AlDataStoreUtil get() {
    // Argument order matches the constructor: the Authentication store first, the Preferences
    // store second; the generic types differ, so swapping them would not compile.
    return newInstance(authenticationDataStoreProvider.get(), userDataStoreProvider.get());
  }

  public static AlDataStoreUtilFactory create(
      s<DataStore<Authentication>> authenticationDataStoreProvider,
      s<DataStore<Preferences>> userDataStoreProvider) {
    return new AlDataStoreUtilFactory(authenticationDataStoreProvider, userDataStoreProvider);
  }

  public static AlDataStoreUtil newInstance(DataStore<Authentication> authenticationDataStore,
      DataStore<Preferences> userDataStore) {
    return new AlDataStoreUtil(authenticationDataStore, userDataStore);
  }
}
