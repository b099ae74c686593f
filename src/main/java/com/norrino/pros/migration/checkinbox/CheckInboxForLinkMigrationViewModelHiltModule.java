/*
 * Registers CheckInboxForLinkMigrationViewModel with Hilt's view model machinery, using two
 * modules keyed lazily by the view model class.
 */
package com.norrino.pros.migration.checkinbox;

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
    topLevelClass = CheckInboxForLinkMigrationViewModel.class
)
public final class CheckInboxForLinkMigrationViewModelHiltModule {
  private CheckInboxForLinkMigrationViewModelHiltModule() {
  }

  /**
   * Activity-retained module that puts the class into the Hilt key set, which marks the view
   * models Hilt can create.
   */
  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckInboxForLinkMigrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is constant; Hilt reads only whether the class key is present.
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * View-model-component binding that exposes the injected instance in the ViewModel map under
     * the same class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CheckInboxForLinkMigrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CheckInboxForLinkMigrationViewModel 
        checkInboxForLinkMigrationViewModel);
  }
}
