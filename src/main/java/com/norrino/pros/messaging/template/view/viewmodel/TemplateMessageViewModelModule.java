/*
 * Groups two Hilt modules for TemplateMessageViewModel. One binds the view model into the
 * ViewModelComponent's view model map, keyed lazily by its class. The other puts a true entry
 * under the same class key into the key set held by ActivityRetainedComponent.
 */
package com.norrino.pros.messaging.template.view.viewmodel;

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

@OriginatingElement(
    topLevelClass = TemplateMessageViewModel.class
)
@Instrumented
public final class TemplateMessageViewModelModule {
  /**
   * Private, so the outer class only groups the two modules.
   */
  private TemplateMessageViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @Instrumented
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * The lazy class key here must match the one in ViewModelKeyModule so both maps refer to the
     * same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TemplateMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(TemplateMessageViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @Instrumented
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    // Registers the view model class in the Hilt view model key set
    @Provides
    @IntoMap
    @LazyClassKey(TemplateMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideIsEnabled() {
      return true;
    }
  }
}
