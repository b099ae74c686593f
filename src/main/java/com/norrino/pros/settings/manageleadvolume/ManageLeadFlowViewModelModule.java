/*
 * Registers ManageLeadFlowViewModel with Hilt's view model support through two nested modules. The
 * binds module, installed in the view model component, puts the view model into the Hilt view
 * model map under a lazy class key. The key module, installed in the activity-retained component,
 * adds the same class key to the key set with the value true.
 */
package com.norrino.pros.settings.manageleadvolume;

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
@OriginatingElement(topLevelClass = ManageLeadFlowViewModel.class)
public final class ManageLeadFlowViewModelModule {
  /**
   * Private constructor: the outer class only groups the two nested modules and has no instances.
   */
  private ManageLeadFlowViewModelModule() {}
  
  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public static abstract class ManageLeadFlowViewModelBindsModule {
    private ManageLeadFlowViewModelBindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ManageLeadFlowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ManageLeadFlowViewModel viewModel);
  }
  
  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ManageLeadFlowViewModelKeyModule {
    private ManageLeadFlowViewModelKeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ManageLeadFlowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideIsManageLeadFlowKeyEnabled() {
      // This constant true is the value ManageLeadFlowKeySetProvider returns for the key set
      // entry.
      return true;
    }
  }
}
