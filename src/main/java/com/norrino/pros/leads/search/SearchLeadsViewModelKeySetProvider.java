/*
 * Dagger factory for the view model key-set entry. Both get() and the static
 * provideSearchLeadsKeySet delegate to ViewModelKeysModule.provideSearchLeadsKey, so they always
 * yield true.
 */
package com.norrino.pros.leads.search;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SearchLeadsViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideSearchLeadsKeySet();
  }

  public static SearchLeadsViewModelKeySetProvider create() {
    // The factory holds no state, so create() returns one shared instance, built when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideSearchLeadsKeySet() {
    return SearchLeadsModule.ViewModelKeysModule.provideSearchLeadsKey();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final SearchLeadsViewModelKeySetProvider INSTANCE = new SearchLeadsViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
