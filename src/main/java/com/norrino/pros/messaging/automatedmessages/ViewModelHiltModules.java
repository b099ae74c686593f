/*
 * Registers LeadsWriteYourOwnViewModel with Hilt's ViewModel support through two modules. One
 * binds the ViewModel into the ViewModelComponent map, and the other adds its key to the
 * ActivityRetainedComponent key set. Both use the same lazy class key, so the set entry and the
 * map entry line up.
 */
package com.norrino.pros.messaging.automatedmessages;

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
@OriginatingElement(topLevelClass = LeadsWriteYourOwnViewModel.class)
public final class ViewModelHiltModules {
  private ViewModelHiltModules() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Puts the ViewModel into the Hilt ViewModel map under a lazy class key, so the key is matched
     * by class name rather than by loading the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LeadsWriteYourOwnViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LeadsWriteYourOwnViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    /**
     * Marks the ViewModel's key as present in the activity-retained key set. The value is always
     * true; only the key's presence carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LeadsWriteYourOwnViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetEnabled() {
      return true;
    }
  }
}
