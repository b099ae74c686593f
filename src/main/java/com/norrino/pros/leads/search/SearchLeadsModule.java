/*
 * Registers SearchLeadsViewModel with Hilt's view model maps, keyed lazily by its class. One
 * nested module puts the class into the key set in the activity-retained component. The other
 * binds the constructed view model into the view model component's map under the same key.
 */
package com.norrino.pros.leads.search;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Instrumented
@OriginatingElement(
    topLevelClass = SearchLeadsViewModel.class
)
public final class SearchLeadsModule {
  private SearchLeadsModule() {
  }

  @Module
  @Instrumented
  @InstallIn({ActivityRetainedComponent.class})
  public static final class ViewModelKeysModule {
    private ViewModelKeysModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchLeadsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideSearchLeadsKey() {
      // The value is always true; only the key's presence in the set matters.
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn({ViewModelComponent.class})
  public abstract static class ViewModelBindsModule {
    private ViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchLeadsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindSearchLeadsViewModel(SearchLeadsViewModel searchLeadsViewModel);
  }
}
