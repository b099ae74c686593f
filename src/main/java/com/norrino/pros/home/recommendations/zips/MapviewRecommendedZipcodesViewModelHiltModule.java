/*
 * Registers MapviewRecommendedZipcodesViewModel with Hilt's view model lookup through two nested
 * modules. One binds the class into the view model map of the ViewModelComponent. The other adds
 * the class's key, with the value true, to the key set in the ActivityRetainedComponent. Both use
 * the same lazy class key, so the two entries pair up by class.
 */
package com.norrino.pros.home.recommendations.zips;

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
    topLevelClass = MapviewRecommendedZipcodesViewModel.class
)
public final class MapviewRecommendedZipcodesViewModelHiltModule {
  private MapviewRecommendedZipcodesViewModelHiltModule() {
  }

  @Module
  @Instrumented
  @InstallIn({ViewModelComponent.class})
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapviewRecommendedZipcodesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapviewRecommendedZipcodesViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn({ActivityRetainedComponent.class})
  public static final class ViewModelEnabledModule {
    private ViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapviewRecommendedZipcodesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
