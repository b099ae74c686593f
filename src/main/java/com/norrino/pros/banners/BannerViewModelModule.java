/*
 * Registers BannerViewModel in two maps. One module puts a true flag under the view model's class
 * key in the activity-retained component, marking that the view model exists. The other binds the
 * class, under the same key, to its ViewModel instance in the view model component. Both entries
 * must use the same key class, or lookup by key set and creation would disagree.
 */
package com.norrino.pros.banners;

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
    topLevelClass = com.norrino.pros.banners.BannerViewModel.class
)
public final class BannerViewModelModule {
  private BannerViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    /**
     * The value true only marks presence; the key set is built from the class keys, not from this
     * value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * An abstract binding. The component supplies the view model from its own injectable
     * constructor and stores it in the map as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BannerViewModel viewModel);
  }
}
