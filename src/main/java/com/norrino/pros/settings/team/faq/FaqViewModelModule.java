/*
 * Registers h with Hilt's view-model maps in two parts that share the lazy class key h. The
 * binding module, installed in ViewModelComponent, binds h as a ViewModel so it can be found by
 * class. The key-set module, installed in ActivityRetainedComponent, adds a marker entry under the
 * same key.
 */
package com.norrino.pros.settings.team.faq;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Instrumented
@OriginatingElement(
    topLevelClass = h.class
)
public final class FaqViewModelModule {
  private FaqViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn({ViewModelComponent.class})
  public abstract static class FaqViewModelBindingModule {
    private FaqViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(h.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindFaqViewModel(h viewModel);
  }

  @Module
  @Instrumented
  @InstallIn({ActivityRetainedComponent.class})
  public static final class FaqKeySetModule {
    private FaqKeySetModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(h.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideFaqViewModelKey() {
      // The value is only a marker. The map key carries the meaning, so only its presence matters.
      return true;
    }
  }
}
